package unnamed;

public interface Defaults {
    interface Keys {
        String DATA = StringDecoder.getDecode(new byte[]{}, new byte[]{});
    }
}
