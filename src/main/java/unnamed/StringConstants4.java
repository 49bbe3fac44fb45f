/*
 * Holds ninety-two public string fields whose values come at run time from StringDecoder.decode
 * rather than from literals. The fields are declared blank and final, and the static initializer
 * assigns each of them exactly once, in order from decodedString01 to decodedString92, passing two
 * newly allocated byte arrays to each call. Other code reads the fields directly by class name.
 * The first such read triggers class initialization, so every decode call has finished before any
 * caller sees a value. The class has no instance state and no methods of its own, so all it offers
 * is shared static state that is fixed once initialization ends.
 */
package unnamed;

/**
 * The class gets an implicit public no-argument constructor, but an instance carries nothing
 * because every member is static, so callers reach the fields through the class name.
 */
public class StringConstants4
{
    /**
     * This field is a blank final with no initializer here, so it is not a compile-time constant
     * and callers' code reads it at run time instead of inlining a literal. The compiler requires
     * the static block to assign it exactly once, so deleting or duplicating its assignment below
     * will not compile.
     */
    public static final String decodedString01;
    
    public static final String decodedString02;
    
    public static final String decodedString03;
    
    public static final String decodedString04;
    
    public static final String decodedString05;
    
    public static final String decodedString06;
    
    public static final String decodedString07;
    
    public static final String decodedString08;
    
    public static final String decodedString09;
    
    public static final String decodedString10;
    
    public static final String decodedString11;
    
    public static final String decodedString12;
    
    public static final String decodedString13;
    
    public static final String decodedString14;
    
    public static final String decodedString15;
    
    public static final String decodedString16;
    
    public static final String decodedString17;
    
    public static final String decodedString18;
    
    public static final String decodedString19;
    
    public static final String decodedString20;
    
    public static final String decodedString21;
    
    public static final String decodedString22;
    
    public static final String decodedString23;
    
    public static final String decodedString24;
    
    public static final String decodedString25;
    
    public static final String decodedString26;
    
    public static final String decodedString27;
    
    public static final String decodedString28;
    
    public static final String decodedString29;
    
    public static final String decodedString30;
    
    public static final String decodedString31;
    
    public static final String decodedString32;
    
    public static final String decodedString33;
    
    public static final String decodedString34;
    
    public static final String decodedString35;
    
    public static final String decodedString36;
    
    public static final String decodedString37;
    
    public static final String decodedString38;
    
    public static final String decodedString39;
    
    public static final String decodedString40;
    
    public static final String decodedString41;
    
    public static final String decodedString42;
    
    public static final String decodedString43;
    
    public static final String decodedString44;
    
    public static final String decodedString45;
    
    /**
     * Field names carry only a sequence number. What each field holds is set solely by the
     * arguments of its matching assignment in the static block, so changing a value means editing
     * that call, not this declaration.
     */
    public static final String decodedString46;
    
    public static final String decodedString47;
    
    public static final String decodedString48;
    
    public static final String decodedString49;
    
    public static final String decodedString50;
    
    public static final String decodedString51;
    
    public static final String decodedString52;
    
    public static final String decodedString53;
    
    public static final String decodedString54;
    
    public static final String decodedString55;
    
    public static final String decodedString56;
    
    public static final String decodedString57;
    
    public static final String decodedString58;
    
    public static final String decodedString59;
    
    public static final String decodedString60;
    
    public static final String decodedString61;
    
    public static final String decodedString62;
    
    public static final String decodedString63;
    
    public static final String decodedString64;
    
    public static final String decodedString65;
    
    public static final String decodedString66;
    
    public static final String decodedString67;
    
    /**
     * Being public and static, every piece of code that can see this class reads the same single
     * reference. Because the type is String, the value cannot be altered through that reference
     * either.
     */
    public static final String decodedString68;
    
    public static final String decodedString69;
    
    public static final String decodedString70;
    
    public static final String decodedString71;
    
    public static final String decodedString72;
    
    public static final String decodedString73;
    
    public static final String decodedString74;
    
    public static final String decodedString75;
    
    public static final String decodedString76;
    
    public static final String decodedString77;
    
    public static final String decodedString78;
    
    public static final String decodedString79;
    
    public static final String decodedString80;
    
    public static final String decodedString81;
    
    public static final String decodedString82;
    
    public static final String decodedString83;
    
    public static final String decodedString84;
    
    public static final String decodedString85;
    
    public static final String decodedString86;
    
    public static final String decodedString87;
    
    public static final String decodedString88;
    
    public static final String decodedString89;
    
    public static final String decodedString90;
    
    public static final String decodedString91;
    
    /**
     * This is the last of the ninety-two fields. A new field added here needs a matching
     * assignment in the static block, because a blank static final that is never assigned is a
     * compile error.
     */
    public static final String decodedString92;
    
    // Each constant is decoded once when the class is loaded.
    static {
        // The static block runs during class initialization, which the JVM performs once per class
        // loader under a lock. Concurrent first readers therefore wait until all ninety-two
        // assignments are done and then see the assigned values. If this or any later decode call
        // throws, initialization fails with ExceptionInInitializerError, and later uses of the
        // class raise NoClassDefFoundError.
        decodedString01 = StringDecoder.decode(new byte[0], new byte[0]);
        // Each call allocates its own two arrays instead of sharing one pair. None of them is
        // stored in a field of this class, so no array outlives the initializer through this
        // class.
        decodedString02 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString03 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString04 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString05 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString06 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString07 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString08 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString09 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString10 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString11 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString12 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString13 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString14 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString15 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString16 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString17 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString18 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString19 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString20 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString21 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString22 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString23 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString24 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString25 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString26 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString27 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString28 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString29 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString30 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString31 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString32 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString33 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString34 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString35 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString36 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString37 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString38 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString39 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString40 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString41 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString42 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString43 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString44 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString45 = StringDecoder.decode(new byte[0], new byte[0]);
        // Assignments run strictly top to bottom. If decode fails here, the fields above have
        // already been assigned, but the class still never becomes usable because the failure
        // aborts the whole initializer.
        decodedString46 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString47 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString48 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString49 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString50 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString51 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString52 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString53 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString54 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString55 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString56 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString57 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString58 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString59 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString60 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString61 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString62 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString63 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString64 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString65 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString66 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString67 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString68 = StringDecoder.decode(new byte[0], new byte[0]);
        // Nothing is computed lazily. All ninety-two calls happen up front even if a caller only
        // ever reads one field, so the cost of initialization grows with each assignment added to
        // this block.
        decodedString69 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString70 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString71 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString72 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString73 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString74 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString75 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString76 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString77 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString78 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString79 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString80 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString81 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString82 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString83 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString84 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString85 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString86 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString87 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString88 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString89 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString90 = StringDecoder.decode(new byte[0], new byte[0]);
        decodedString91 = StringDecoder.decode(new byte[0], new byte[0]);
        // This is the final assignment. Once it returns, the static block ends, the class is
        // marked initialized, and the fields keep their values from then on, because a static
        // final field cannot be assigned outside its class's static initializer.
        decodedString92 = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
