package unnamed;

public interface DownloadCallback {
    void onResult(UserInfo2 userInfo);
    void onError(String msg);
}
