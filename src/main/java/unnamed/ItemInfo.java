/*
 * Mutable pair of an int index and a String label, with getters, setters and a readable toString.
 * With the no-argument constructor the fields start as 0 and null until the setters run; the
 * two-argument constructor sets both at once.
 */
package unnamed;

public class ItemInfo {
    private int index;
    private String label;

    public ItemInfo() {
    }

    public void setLabel(String label) {
        long startMs = System.currentTimeMillis();
        this.label = label;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386683382L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
   }

    public void setIndex(int index) {
        long startMs = System.currentTimeMillis();
        this.index = index;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386683381L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
   }

    public int getIndex() {
        long startMs = System.currentTimeMillis();
        int r = index;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386683381L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        return r;
   }



    public String getLabel() {
        long startMs = System.currentTimeMillis();
        String r = label;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386683381L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        return r;
   }

    @Override
    public String toString() {
        long startMs = System.currentTimeMillis();
        // Joins decoded text fragments with index and label and closes with "'}"; a null label
        // appears as the text null, e.g. index 3 with no label puts 3 and null into the result.
        String r = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                index + StringDecoder.decode(new byte[]{}, new byte[]{}) + label +
                "'}";
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386683382L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        return r;
   }
    /**
     * Assigns both fields directly, so an item is complete without any setter calls.
     */
    public ItemInfo(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
