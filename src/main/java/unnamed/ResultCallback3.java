package unnamed;

/**
 * Callback for an operation that reports either success, or failure with a numeric code and a
 * message; Status lists four integer states from 0 to 3.
 */
public interface ResultCallback3 {
    void onSuccess();

    void onFailure(int retCode, String retMsg);

    interface Status {
        int STATE_ZERO = 0;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
    }
}
