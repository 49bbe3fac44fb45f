/*
 * Shared constants: a login request code and a default name.
 */
package unnamed;

/**
 * 公共参数
 */
public class AppConstants3 {
    public static final int REQUEST_CODE_LOGIN = 1008;

    public static final String DEFAULT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
