/*
 * Single-method callback through which a caller is handed one SampleRecord result.
 */
package unnamed;

public interface AdResultCallback {
    void onResult(SampleRecord record);
}
