package unnamed;

public class IndexedValue<T> {
    public int index;
    public T value;

    public IndexedValue() {
    }

    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683574L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(T value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683574L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        T result = this.value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683574L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.index;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683574L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public IndexedValue(int index) {
        this(index, null);
    }

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
