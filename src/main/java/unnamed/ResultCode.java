/*
 * Passes an int code, with an optional message, to IndexedValue's matching constructors.
 */
package unnamed;

public class ResultCode extends IndexedValue {

    public static final int DEFAULT_CODE = 0;

    public ResultCode(int i) {
        super(i);
    }

    public ResultCode(int i, String msg) {
        super(i, msg);
    }

    public ResultCode() {
        super();
    }
}
