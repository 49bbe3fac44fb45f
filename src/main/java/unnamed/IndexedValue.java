/*
 * Mutable pair of an int index and a value of type T, with public fields that the getters and
 * setters read and write directly. Every accessor times its single read or assignment and prints
 * the elapsed milliseconds with a decoded suffix only past a fixed threshold; the constructors set
 * the fields without timing.
 */
package unnamed;

public class IndexedValue<T> {
    public int index;
    public T value;

    /**
     * Leaves index at 0 and value null until the setters are called.
     */
    public IndexedValue() {
    }

    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683574L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(T value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683574L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getValue() {
        long startTime = System.currentTimeMillis();
        T result = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683574L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int result = this.index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683574L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public IndexedValue(int index) {
        // Delegates with a null value, so new IndexedValue<>(3) holds index 3 and value null.
        this(index, null);
    }

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
