/*
 * Holds a profile record made of a weights map, an int mode, a threshold, a count, three text
 * fields and an AdCacheEntry, and is built through the nested Builder. The Builder gathers values,
 * and its build step copies them into a fresh Profile through the static setters. Each static
 * setter assigns one field of the Profile it is given and returns the value it assigned, while the
 * instance getters only read fields. The mode checks combine the mode with the weights map, and
 * modeName maps modes 0 to 3 to decoded strings. Every method wraps its work in a millisecond
 * timing check that prints only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import java.util.Map;

public class Profile {
    /**
     * The four mode values run from 0 to 3. modeName, isModeOne and isModeOneArg compare against
     * the literal numbers rather than these constants, so changing a constant's value would not
     * change what those methods report.
     */
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    /**
     * Profile keeps the very map reference it is given, so a map still held by a caller or a
     * Builder can change later. Null is allowed, and the mode-one checks treat null the same as an
     * empty map.
     */
    private Map<String, Double> weights;
    /**
     * Any int is accepted here. A Profile built without calling withMode gets 0, which equals
     * MODE_ZERO.
     */
    private int mode;
    /**
     * This is a boxed Double, so it stays null when the Builder's withThreshold was never called.
     */
    private Double threshold;
    private String label;
    private String title;
    private String description;
    private AdCacheEntry source;
    /**
     * This defaults to 0 when the Builder's withCount was never called.
     */
    private int count;

    /**
     * The setter is static and takes the target Profile explicitly, and it returns the count it
     * stored. A null profile fails with a NullPointerException at the field assignment.
     */
    public static int setCount(Profile profile, int count) {
        // The start time is taken before the assignment and the elapsed time after it, and the
        // print runs only when the elapsed time exceeds the constant. The same pattern repeats in
        // every method and never changes the value returned.
        var start = System.currentTimeMillis();
        profile.count = count;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * This is the static form of isModeOne and tests a raw value rather than a Profile's field.
     * For example, 1 gives true, while 0 or 3 give false.
     */
    public static boolean isModeOneArg(int value) {
        var start = System.currentTimeMillis();
        boolean result = value == 1;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The parameter and return type are the raw Map, so any map compiles here. getWeights later
     * hands it out as Map<String, Double>, and entries of other types only fail when a caller
     * reads them as Double.
     */
    public static Map setWeights(Profile profile, Map weights) {
        var start = System.currentTimeMillis();
        profile.weights = weights;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weights;
    }

    /**
     * The mode is not range-checked. Storing 7, for example, succeeds, and modeName(7) then
     * returns the empty string.
     */
    public static int setMode(Profile profile, int mode) {
        var start = System.currentTimeMillis();
        profile.mode = mode;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    public static AdCacheEntry setSource(Profile profile, AdCacheEntry source) {
        var start = System.currentTimeMillis();
        profile.source = source;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public static String setTitle(Profile profile, String title) {
        var start = System.currentTimeMillis();
        profile.title = title;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static String setDescription(Profile profile, String description) {
        var start = System.currentTimeMillis();
        profile.description = description;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Picks a branch by value, and each branch for 0 to 3 decodes its own string. Any other value,
     * for example -1 or 4, returns the empty string without decoding anything. Because every
     * branch returns early, each one repeats the timing check before its return.
     */
    public static String modeName(int mode) {
        var start = System.currentTimeMillis();
        // Every branch either overwrites this initial value or returns its own empty literal.
        String name = "";
        if (mode == 0) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else if (mode == 1) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else if (mode == 2) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else if (mode == 3) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else {
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    public static Double setThreshold(Profile profile, Double threshold) {
        var start = System.currentTimeMillis();
        profile.threshold = threshold;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }

    public static String setLabel(Profile profile, String label) {
        var start = System.currentTimeMillis();
        profile.label = label;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * The Builder constructor is private, so this is the only way code outside Profile can get a
     * Builder. Each call gives a new Builder whose fields are all null or 0.
     */
    public static Profile.Builder newBuilder() {
        var start = System.currentTimeMillis();
        Profile.Builder builder = new Profile.Builder();
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public String getTitle() {
        var start = System.currentTimeMillis();
        String result = this.title;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getThreshold() {
        var start = System.currentTimeMillis();
        Double result = this.threshold;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        var start = System.currentTimeMillis();
        int result = this.count;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Map<String, Double> getWeights() {
        var start = System.currentTimeMillis();
        Map<String, Double> result = this.weights;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getMode() {
        var start = System.currentTimeMillis();
        int result = this.mode;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when the mode is 1 and the weights are null or empty. For example, mode 1
     * with an empty map gives true, and mode 2 gives false whatever the map holds. The null test
     * runs before size(), and the || short-circuits, so a null map never reaches size().
     */
    public boolean isEmptyModeOne() {
        var start = System.currentTimeMillis();
        boolean result = this.isModeOne() && (this.getWeights() == null || this.getWeights().size() == 0);
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isModeOne() {
        var start = System.currentTimeMillis();
        boolean result = this.mode == 1;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdCacheEntry getSource() {
        var start = System.currentTimeMillis();
        AdCacheEntry result = this.source;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Within mode 1 this is the exact complement of isEmptyModeOne, so exactly one of the two is
     * true. For any other mode both are false. The != null test must come before size() so that a
     * null map is not dereferenced.
     */
    public boolean isModeOneWithWeights() {
        var start = System.currentTimeMillis();
        boolean result = this.isModeOne() && this.getWeights() != null && this.getWeights().size() != 0;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getLabel() {
        var start = System.currentTimeMillis();
        String result = this.label;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDescription() {
        var start = System.currentTimeMillis();
        String result = this.description;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * The Builder holds pending values. Each with-method assigns one field and returns this, so
     * calls can be chained. Setting the same field twice keeps the last value.
     */
    public static final class Builder {
        private Double threshold;
        private String title;
        private int mode;
        private String label;
        private int count;
        private Map<String, Double> weights;
        private String description;
        private AdCacheEntry source;

        public Profile.Builder withWeights(Map<String, Double> weights) {
            var start = System.currentTimeMillis();
            this.weights = weights;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Profile.Builder withLabel(String label) {
            var start = System.currentTimeMillis();
            this.label = label;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Profile.Builder withTitle(String title) {
            var start = System.currentTimeMillis();
            this.title = title;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new Profile on every call and copies all eight pending fields into it through
         * the static setters, ignoring their return values. The order of the setter calls does not
         * matter, because each writes a different field. The Builder stays usable afterwards, and
         * Profiles built from it share the same weights map and source references.
         */
        public Profile build() {
            var start = System.currentTimeMillis();
            Profile profile = new Profile();
            Profile.setSource(profile, this.source);
            Profile.setThreshold(profile, this.threshold);
            Profile.setWeights(profile, this.weights);
            Profile.setCount(profile, this.count);
            Profile.setTitle(profile, this.title);
            Profile.setLabel(profile, this.label);
            Profile.setDescription(profile, this.description);
            Profile.setMode(profile, this.mode);
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return profile;
        }

        /**
         * No check is made here. The value reaches the Profile unchanged when build runs.
         */
        public Profile.Builder withMode(int mode) {
            var start = System.currentTimeMillis();
            this.mode = mode;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Profile.Builder withSource(AdCacheEntry source) {
            var start = System.currentTimeMillis();
            this.source = source;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Profile.Builder withDescription(String description) {
            var start = System.currentTimeMillis();
            this.description = description;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Profile.Builder withThreshold(Double threshold) {
            var start = System.currentTimeMillis();
            this.threshold = threshold;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Profile.Builder withCount(int count) {
            var start = System.currentTimeMillis();
            this.count = count;
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Being private, this constructor makes newBuilder the only entry point, apart from code
         * inside Profile itself.
         */
        private Builder() {
        }
    }
}
