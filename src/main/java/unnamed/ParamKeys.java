package unnamed;

/**
 * Holds eight parameter key strings, each decoded once when the interface is initialized. As
 * interface fields they are implicitly public, static and final, so any class can read them
 * without an instance.
 */
public interface ParamKeys {

    String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String sixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String seventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String eighthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
