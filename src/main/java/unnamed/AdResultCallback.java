package unnamed;

public interface AdResultCallback {
    void onResult(int returnCode, double score, long timestamp);
}
