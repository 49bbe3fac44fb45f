/*
 * Integer status code with optional data, built on IndexedValue; the TYPE constants name codes 0,
 * 1 and 2.
 */
package unnamed;

/**
 * 状态码2
 */
public class StatusCode extends IndexedValue<Object> {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public StatusCode(int code) {
        super(code);
    }

    public StatusCode(int code, Object data) {
        super(code, data);
    }
}
