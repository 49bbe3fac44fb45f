/*
 * Holds fifteen string constants, each produced by StringDecoder.decode. Because they come from a
 * method call they are not compile-time constants, so callers do not inline them. They are
 * computed once, when any of them is first read and the interface is initialized.
 */
package unnamed;

public interface StringTable2 {
   String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_NINE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_TEN = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_ELEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_TWELVE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_THIRTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_FOURTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_FIFTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
