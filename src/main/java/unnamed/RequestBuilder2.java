/*
 * Creates a new ChainedResponseFilter on each call and returns it as a JsonCallback3, timing the
 * work like the other builders.
 */
package unnamed;

public class RequestBuilder2 {

    public JsonCallback3 create() {
        long startTime = System.currentTimeMillis();
        // The filter is constructed with a null argument.
        ChainedResponseFilter chainedResponseFilter = new ChainedResponseFilter(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683643L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return chainedResponseFilter;
    }
}
