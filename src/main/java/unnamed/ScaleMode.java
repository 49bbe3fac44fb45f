/*
 * Wraps an int type code, with constants for 1, 2 and 3, and passes it to IndexedValue's
 * constructor, which this class calls without checking the range.
 */
package unnamed;

/**
 * ScaleMode 继承自 IndexedValue，并定义了三种类型常量。
 */
public class ScaleMode extends IndexedValue {

    public final static int TYPE_PRIMARY = 1;

    public final static int TYPE_SECONDARY = 2;

    public final static int TYPE_TERTIARY = 3;

    public ScaleMode(int type) {
        super(type);
    }

}
