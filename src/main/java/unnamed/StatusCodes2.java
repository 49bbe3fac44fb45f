/*
 * Holds shared integer status codes: 1 for success and -999 as UNKNOWN_CODE.
 */
package unnamed;

public class StatusCodes2 {
    /**
     * 成功返回码
     */
    public static final int SUCCESS_CODE = 1;
    public static final int UNKNOWN_CODE = -999;
}
