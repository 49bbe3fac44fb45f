/*
 * Groups constants into nested interfaces: three integer status codes, plus log and prompt strings
 * that StringDecoder.decode builds when each nested interface is first initialized.
 */
package unnamed;

public interface AppConstants5 {

    /**
     * The codes are ordered 0 to 2, so a caller comparing values sees fail below pending below ok.
     */
    interface StatusCodes {
        int CODE_FAIL = 0;
        int CODE_PENDING = 1;
        int CODE_OK = 2;
    }

    interface LogStrings {
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_ENTER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_EXIT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_BLOCKED = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_DENIED = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MSG_LOGOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface PromptStrings {
        String PROMPT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
