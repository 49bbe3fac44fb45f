/*
 * Holds 58 string constants, each built by StringDecoder.decode from a pair of byte arrays.
 * Interface fields are implicitly public static final, so every decode runs once, in declaration
 * order, when the interface is first initialised. Every class that reads a constant then shares
 * that one result.
 */
package unnamed;

/**
 * String constants decoded when the interface is initialised.
 */
public interface EncodedStrings2 {
	/**
	 * If decode throws for any entry, initialisation fails with an ExceptionInInitializerError.
	 * Any later access to the interface then fails too, not only access to the entry that threw.
	 */
	String ENCODED_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_29 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_30 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_31 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_32 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_33 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_34 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_35 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_36 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_37 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_38 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_39 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_40 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_41 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_42 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_43 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_44 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_45 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_46 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_47 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_48 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_50 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_51 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_52 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_53 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_54 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_55 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_56 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_57 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_58 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
