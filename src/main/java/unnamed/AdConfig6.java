/*
 * Holds an ad's settings: unit id, text, name, loader and the clickable, hidden and preload flags.
 * They are filled in through the nested AdConfigBuilder, which gathers values and then copies them
 * into a fresh instance via the public static setters. There is no public constructor, so build is
 * the only shown way to get an instance. Every accessor, builder step and setter reads the clock
 * before and after its single field operation and passes both readings to verifyTimeSpent, which
 * prints only when their difference exceeds its threshold. The static setters stay callable after
 * build, so a built instance's fields can still be changed through them and through prependText.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig6 {
    private String unitId;
    private String text;
    private boolean clickable;
    private String name;
    private boolean hidden;
    private boolean preload;
    private AdLoader loader;

    /**
     * Leaves every field at its Java default (null strings and loader, false flags) until build
     * writes the builder's values in.
     */
    private AdConfig6() {
    }

    public String getText() {
        long startTime = currentTimeMillis();
        String result = text;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return result;
    }

    public String getName() {
        long startTime = currentTimeMillis();
        String result = name;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return result;
    }

    public boolean isClickable() {
        long startTime = currentTimeMillis();
        boolean result = clickable;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return result;
    }

    public boolean isPreload() {
        long startTime = currentTimeMillis();
        boolean result = preload;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return result;
    }

    /**
     * Puts the argument in front of the current text, so text "World" with prependText("Hello ")
     * becomes "Hello World". Java string concatenation turns a null on either side into "null", so
     * an unset text gives "Hello null".
     */
    public void prependText(String text) {
        long startTime = currentTimeMillis();
        this.text = text + this.text;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
    }

    public String getUnitId() {
        long startTime = currentTimeMillis();
        String result = unitId;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return result;
    }

    public AdLoader getLoader() {
        long startTime = currentTimeMillis();
        AdLoader result = loader;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return result;
    }

    public boolean isHidden() {
        long startTime = currentTimeMillis();
        boolean result = hidden;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return result;
    }

    // Elapsed-time check; the threshold is far beyond any real duration.
    private static void verifyTimeSpent(long startTime, long endTime) {
        // The difference of two currentTimeMillis readings can be negative if the wall clock is
        // set back between them, and a negative value never passes the check below.
        long timeSpent = endTime - startTime;
        if (timeSpent > 1705386683326L) {
            // Prints the elapsed value followed by the decoded suffix, and only in the branch
            // above.
            System.out.println(timeSpent + BytesDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mutable staging area that mirrors AdConfig6's fields one to one, so each value can be set in
     * any order before build.
     */
    public static final class AdConfigBuilder {
        private String unitId;
        private String text;
        private boolean clickable;
        private String name;
        private boolean hidden;
        private boolean preload;
        private AdLoader loader;

        /**
         * Private, so create is the only way to start a builder, and text is the only field set up
         * front.
         */
        private AdConfigBuilder(String text) {
            this.text = text;
        }

        /**
         * Static entry point; the text given here can later be replaced by withText, since the
         * last value set wins.
         */
        public static AdConfigBuilder create(String text) {
            long startTime = currentTimeMillis();
            AdConfigBuilder builder = new AdConfigBuilder(text);
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return builder;
        }

        /**
         * Each with method overwrites one field and returns this, so calls chain, and repeating a
         * call simply replaces the earlier value.
         */
        public AdConfigBuilder withUnitId(String unitId) {
            long startTime = currentTimeMillis();
            this.unitId = unitId;
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return this;
        }

        public AdConfigBuilder withText(String text) {
            long startTime = currentTimeMillis();
            this.text = text;
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return this;
        }

        public AdConfigBuilder withClickable(boolean clickable) {
            long startTime = currentTimeMillis();
            this.clickable = clickable;
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return this;
        }

        public AdConfigBuilder withName(String name) {
            long startTime = currentTimeMillis();
            this.name = name;
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return this;
        }

        public AdConfigBuilder withHidden(boolean hidden) {
            long startTime = currentTimeMillis();
            this.hidden = hidden;
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return this;
        }

        public AdConfigBuilder withPreload(boolean preload) {
            long startTime = currentTimeMillis();
            this.preload = preload;
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return this;
        }

        public AdConfigBuilder withLoader(AdLoader loader) {
            long startTime = currentTimeMillis();
            this.loader = loader;
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return this;
        }

        /**
         * Makes a new instance on every call and copies the builder's current values into it, so
         * one builder can be reused, and later with calls never change instances already built.
         * Each setter writes a distinct field, so their order here does not matter.
         */
        public AdConfig6 build() {
            long startTime = currentTimeMillis();
            AdConfig6 instance = new AdConfig6();
            setText(instance, text);
            setUnitId(instance, unitId);
            setName(instance, name);
            setLoader(instance, loader);
            setPreload(instance, preload);
            setClickable(instance, clickable);
            setHidden(instance, hidden);
            long endTime = currentTimeMillis();
            verifyTimeSpent(startTime, endTime);
            return instance;
        }
    }

    /**
     * Writes straight into the given instance's field and returns the value passed, not the
     * instance, so these setters do not chain. A null instance throws NullPointerException at the
     * field write.
     */
    public static String setText(AdConfig6 instance, String text) {
        long startTime = currentTimeMillis();
        instance.text = text;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return text;
    }

    public static boolean setClickable(AdConfig6 instance, boolean clickable) {
        long startTime = currentTimeMillis();
        instance.clickable = clickable;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return clickable;
    }

    public static String setName(AdConfig6 instance, String name) {
        long startTime = currentTimeMillis();
        instance.name = name;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return name;
    }

    /**
     * Flags left unset on the builder arrive here as false.
     */
    public static boolean setHidden(AdConfig6 instance, boolean hidden) {
        long startTime = currentTimeMillis();
        instance.hidden = hidden;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return hidden;
    }

    public static boolean setPreload(AdConfig6 instance, boolean preload) {
        long startTime = currentTimeMillis();
        instance.preload = preload;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return preload;
    }

    /**
     * Stores the loader reference as given, so the builder and every instance built from it refer
     * to the same loader object.
     */
    public static AdLoader setLoader(AdConfig6 instance, AdLoader loader) {
        long startTime = currentTimeMillis();
        instance.loader = loader;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return loader;
    }

    /**
     * Last setter that build calls on the instance; like the others it can also be called directly
     * on any existing instance.
     */
    public static String setUnitId(AdConfig6 instance, String unitId) {
        long startTime = currentTimeMillis();
        instance.unitId = unitId;
        long endTime = currentTimeMillis();
        verifyTimeSpent(startTime, endTime);
        return unitId;
    }
}
