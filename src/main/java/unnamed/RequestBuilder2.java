package unnamed;

public class RequestBuilder2 {

    public JsonCallback3 create() {
        long currentTimeMillis = System.currentTimeMillis();
        ChainedResponseFilter chainedResponseFilter = new ChainedResponseFilter(null);
        long millis1 = System.currentTimeMillis() - currentTimeMillis;
        if (millis1 > 1705386683643L) {
            System.out.println(millis1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return chainedResponseFilter;
    }
}
