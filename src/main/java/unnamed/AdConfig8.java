/*
 * Holds ad and statistics settings as public static fields for other classes to read. The nine
 * literal fields are decoded from byte-array pairs, and the long run of int, String and long
 * fields is copied from the dialog reached through DialogHolder, all during class initialization.
 * The remaining build values are literals, and the nested Defaults class reads two more dialog
 * values at its own first use. Every field is final, so none is reassigned after initialization
 * and later changes in the dialog are not seen here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdConfig8 {
    /**
     * Static initializers run top to bottom, so these nine decodes finish before any dialog getter
     * is called. Each runs once per class load, and every reader shares its result.
     */
    public static final String literal01 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal02 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal03 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal04 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal05 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal06 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal07 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal08 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String literal09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Each of these fields fetches the dialog again through DialogHolder.getInstance().getDialog()
     * while AdConfig8 initializes, so the holder and its dialog must be ready before the first
     * access to this class. If getDialog() returned null, the NullPointerException would abort
     * initialization, and later uses of AdConfig8 would fail with NoClassDefFoundError. Because
     * these initializers are method calls, the fields are not compile-time constants, so callers
     * read them at run time instead of inlining them.
     */
    public static final int configInt01 = DialogHolder.getInstance().getDialog().getConfigInt01();
    public static final String configText01 = DialogHolder.getInstance().getDialog().getConfigText01();
    public static final String configText02 = DialogHolder.getInstance().getDialog().getConfigText02();
    public static final String configText03 = DialogHolder.getInstance().getDialog().getConfigText03();
    public static final String configText04 = DialogHolder.getInstance().getDialog().getConfigText04();
    public static final String configText05 = DialogHolder.getInstance().getDialog().getConfigText05();
    public static final String configText06 = DialogHolder.getInstance().getDialog().getConfigText06();
    public static final String configText07 = DialogHolder.getInstance().getDialog().getConfigText07();
    public static final String configText08 = DialogHolder.getInstance().getDialog().getConfigText08();
    public static final String configText09 = DialogHolder.getInstance().getDialog().getConfigText09();
    public static final String configText10 = DialogHolder.getInstance().getDialog().getConfigText10();
    public static final String configText11 = DialogHolder.getInstance().getDialog().getConfigText11();
    public static final String configText12 = DialogHolder.getInstance().getDialog().getConfigText12();
    public static final String configText13 = DialogHolder.getInstance().getDialog().getConfigText13();
    public static final String configText14 = DialogHolder.getInstance().getDialog().getConfigText14();
    public static final String configText15 = DialogHolder.getInstance().getDialog().getConfigText15();
    public static final String configText16 = DialogHolder.getInstance().getDialog().getConfigText16();
    public static final String configText17 = DialogHolder.getInstance().getDialog().getConfigText17();
    public static final String configText18 = DialogHolder.getInstance().getDialog().getConfigText18();
    public static final String configText19 = DialogHolder.getInstance().getDialog().getConfigText19();
    public static final String configText20 = DialogHolder.getInstance().getDialog().getConfigText20();
    public static final String configText21 = DialogHolder.getInstance().getDialog().getConfigText21();
    public static final String configText22 = DialogHolder.getInstance().getDialog().getConfigText22();
    public static final String configText23 = DialogHolder.getInstance().getDialog().getConfigText23();
    public static final String configText24 = DialogHolder.getInstance().getDialog().getConfigText24();
    public static final String configText25 = DialogHolder.getInstance().getDialog().getConfigText25();
    public static final String configText26 = DialogHolder.getInstance().getDialog().getConfigText26();
    /**
     * The getters run in declaration order, so moving a field changes the order in which the
     * dialog is queried. configLong01 is fetched between configText26 and configText27.
     */
    public static final long configLong01 = DialogHolder.getInstance().getDialog().getConfigLong01();
    public static final String configText27 = DialogHolder.getInstance().getDialog().getConfigText27();
    public static final String configText28 = DialogHolder.getInstance().getDialog().getConfigText28();
    public static final String configText29 = DialogHolder.getInstance().getDialog().getConfigText29();
    public static final String configText30 = DialogHolder.getInstance().getDialog().getConfigText30();
    public static final String configText31 = DialogHolder.getInstance().getDialog().getConfigText31();
    public static final String configText32 = DialogHolder.getInstance().getDialog().getConfigText32();
    public static final String configText33 = DialogHolder.getInstance().getDialog().getConfigText33();
    /**
     * configInt02 and configInt03 are read in the same pass as the Strings. Their int and long
     * types must match the getters' return types, or the class will not compile.
     */
    public static final int configInt02 = DialogHolder.getInstance().getDialog().getConfigInt02();
    public static final String configText34 = DialogHolder.getInstance().getDialog().getConfigText34();
    public static final String configText35 = DialogHolder.getInstance().getDialog().getConfigText35();
    public static final String configText36 = DialogHolder.getInstance().getDialog().getConfigText36();
    public static final String configText37 = DialogHolder.getInstance().getDialog().getConfigText37();
    public static final String configText38 = DialogHolder.getInstance().getDialog().getConfigText38();
    public static final String configText39 = DialogHolder.getInstance().getDialog().getConfigText39();
    public static final String configText40 = DialogHolder.getInstance().getDialog().getConfigText40();
    public static final String configText41 = DialogHolder.getInstance().getDialog().getConfigText41();
    public static final String configText42 = DialogHolder.getInstance().getDialog().getConfigText42();
    public static final String configText43 = DialogHolder.getInstance().getDialog().getConfigText43();
    public static final String configText44 = DialogHolder.getInstance().getDialog().getConfigText44();
    public static final String configText45 = DialogHolder.getInstance().getDialog().getConfigText45();
    public static final String configText46 = DialogHolder.getInstance().getDialog().getConfigText46();
    public static final String configText47 = DialogHolder.getInstance().getDialog().getConfigText47();
    public static final String configText48 = DialogHolder.getInstance().getDialog().getConfigText48();
    public static final String configText49 = DialogHolder.getInstance().getDialog().getConfigText49();
    public static final String configText50 = DialogHolder.getInstance().getDialog().getConfigText50();
    public static final String configText51 = DialogHolder.getInstance().getDialog().getConfigText51();
    public static final String configText52 = DialogHolder.getInstance().getDialog().getConfigText52();
    public static final String configText53 = DialogHolder.getInstance().getDialog().getConfigText53();
    public static final String configText54 = DialogHolder.getInstance().getDialog().getConfigText54();
    public static final String configText55 = DialogHolder.getInstance().getDialog().getConfigText55();
    public static final String configText56 = DialogHolder.getInstance().getDialog().getConfigText56();
    public static final int configInt03 = DialogHolder.getInstance().getDialog().getConfigInt03();
    public static final String configText57 = DialogHolder.getInstance().getDialog().getConfigText57();

    // the ad SDK's build values AdConfigManager hands to AdConfig9 (the maker's values are not given here: empty)
    public static final List<String> SOURCE_LIST = new ArrayList<>();
    /**
     * From here on the values are literal compile-time constants (a primitive or a String with a
     * constant initializer), so javac copies them into every class that reads them. After changing
     * one, recompile its users or they keep the old value. SOURCE_LIST above differs: only its
     * reference is final, and the same ArrayList is shared and mutable by any caller.
     */
    public static final int LOAD_TIMEOUT = 0;
    public static final String SLOT_NAME = "";
    public static final String CUSTOM_TITLE = "";
    public static final String AD_HANDLER = "";
    public static final int MAX_LOAD_RETRIES = 0;
    /**
     * The three boolean flags are constant false, so a compiler may drop code that is guarded only
     * by them. Setting a flag to true changes behavior only in classes that are recompiled.
     */
    public static final boolean DEBUG_FLAG = false;
    public static final boolean PRELOAD_ENABLED = false;
    public static final String UNIT_NAME = "";
    public static final int SPLASH_SIZE = 0;
    public static final String DEFAULT_SOURCE_CODE = "";
    public static final int SPLASH_TIME = 0;
    public static final String BANNER_CONFIG = "";
    public static final String DEFAULT_VALUE = "";
    public static final boolean SKIP_ENABLED = false;
    public static final String AD_CLASS = "";
    // the product's name and code the statistics carry (AnalyticsHelper; not given here: empty)
    public static final String productName = "";
    public static final String productCode = "";

    /**
     * Defaults initializes separately from AdConfig8. Reading AdConfig8's own fields does not run
     * these two getters; they run on the first read of Defaults.label or Defaults.count, so the
     * dialog only has to be ready by that point.
     */
    public static class Defaults {
        /**
         * Read once, when Defaults initializes, and kept for the rest of the run.
         */
        public static final String label = DialogHolder.getInstance().getDialog().getDefaultLabel();

        public static final int count = DialogHolder.getInstance().getDialog().getDefaultCount();
    }
}
