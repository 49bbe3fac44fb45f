package unnamed;

public class StringConstants
{
    public interface Keys
    {
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
