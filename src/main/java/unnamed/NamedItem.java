/*
 * Holds one mutable name and gives it value semantics, with equals, hashCode and toString all
 * reading the name through getName. equals uses the canEqual handshake, so a subclass that
 * overrides canEqual can refuse equality in both directions and keep the relation symmetric. Two
 * items whose names are equal, or both null, compare equal and hash alike.
 */
package unnamed;

public class NamedItem {
    /**
     * May be null. equals and hashCode treat null as a value of its own rather than failing on it.
     */
    private String name;

    /**
     * Renaming an item that is already held in a HashSet or used as a HashMap key changes its
     * hash, which can leave it unfindable there.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether other may be equal to this item. equals calls this on the other object, so a
     * subclass returning false here makes it unequal to every plain NamedItem.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof NamedItem;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * The checks run in order: same reference, then type, then the other's canEqual, then a
     * null-safe name comparison. For example, two items with null names are equal, while an item
     * named null and one named "a" are not.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683571L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof NamedItem)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683571L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NamedItem other = (NamedItem) o;
        // Asking the other object rather than this one lets a stricter subclass decline equality
        // even when this object would accept it.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683571L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String name = getName();
        String otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683571L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        String name = getName();
        // A null name contributes 43 in place of a string hash, so a null name gives 59 + 43 = 102
        // and the name "a" (hash 97) gives 156. Items that equals treats as equal therefore share
        // a hash.
        int result = 59 + (name == null ? 43 : name.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps the name in decoded text fragments. A null name is appended as the text null by Java
     * string conversion.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
