/*
 * Holds two decoded string constants and a debug flag; the flag is a compile-time constant, so
 * code that reads it has false inlined.
 */
package unnamed;

/**
 * 应用配置
 *
 */
public final class AppConfig {
    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 调试模式
     */
    public static final boolean DEBUG_MODE = false;
}
