/*
 * Holds a String value with an int tag by way of IndexedValue, and NO_TYPE gives tag 0 a name.
 */
package unnamed;

/**
 * 带类型标识的字符串索引值对象，继承自 IndexedValue 基类。
 */
public class IntTaggedString extends IndexedValue<String> {

    public static final int NO_TYPE = 0;

    public IntTaggedString() {
    }

    public IntTaggedString(int tag) {
        super(tag);
    }

    public IntTaggedString(int tag, String text) {
        super(tag, text);
    }
}
