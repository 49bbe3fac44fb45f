/*
 * Resolves an ad loader to an AdSourceType through a static two-level table built once when the
 * class initialises. The outer map is keyed by a source name that resolveSourceType compares with
 * the initializer's app id, and each inner map turns that source's own numeric type codes into the
 * shared enum. Lookups only read the table. A miss at either level, or a missing or default
 * initializer, falls back to OTHER, so callers never receive null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver2 {

    /**
     * Public and mutable: anything put into this map or into an inner map changes what every later
     * resolveSourceType call returns. A name put twice keeps only the later inner map.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMaps;

    // Per ad source name: the source's ad type codes mapped to AdSourceType
    static {
        sourceTypeMaps = new HashMap<>();

        Map<Integer, AdSourceType> typeMap1 = new HashMap<>();
        // Each inner map is registered before it is filled. That works because the outer map holds
        // the same reference, so the puts below are visible through it. Several codes can share
        // one type, as 3, 5 and 7 all give FEED here.
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap1);
        typeMap1.put(3, AdSourceType.FEED);
        typeMap1.put(5, AdSourceType.FEED);
        typeMap1.put(6, AdSourceType.REWARD_VIDEO);
        typeMap1.put(7, AdSourceType.FEED);
        typeMap1.put(8, AdSourceType.SPLASH);
        typeMap1.put(9, AdSourceType.INTERACTION);
        typeMap1.put(10, AdSourceType.BANNER);
        typeMap1.put(11, AdSourceType.INTERACTION);
        typeMap1.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> typeMap2 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap2);
        typeMap2.put(1, AdSourceType.INTERACTION);
        typeMap2.put(2, AdSourceType.REWARD_VIDEO);
        typeMap2.put(4, AdSourceType.FEED);
        typeMap2.put(5, AdSourceType.FULL_VIDEO);
        typeMap2.put(6, AdSourceType.INTERACTION);
        typeMap2.put(7, AdSourceType.SPLASH);
        typeMap2.put(8, AdSourceType.FEED);
        typeMap2.put(12, AdSourceType.INTERACTION);
        typeMap2.put(15, AdSourceType.INTERACTION);
        typeMap2.put(16, AdSourceType.FEED);
        typeMap2.put(17, AdSourceType.FEED);
        typeMap2.put(20, AdSourceType.BANNER);
        typeMap2.put(21, AdSourceType.BANNER);
        typeMap2.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> typeMap3 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap3);
        typeMap3.put(2, AdSourceType.SPLASH);
        typeMap3.put(3, AdSourceType.FEED);
        // Entry order does not matter in a HashMap, so code 9 placed between 3 and 4 behaves like
        // any other key.
        typeMap3.put(9, AdSourceType.FEED);
        typeMap3.put(4, AdSourceType.FEED);
        typeMap3.put(5, AdSourceType.FEED);
        typeMap3.put(6, AdSourceType.REWARD_VIDEO);
        typeMap3.put(7, AdSourceType.BANNER);
        typeMap3.put(8, AdSourceType.INTERACTION);
        typeMap3.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> typeMap4 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap4);
        typeMap4.put(1, AdSourceType.REWARD_VIDEO);
        typeMap4.put(2, AdSourceType.FEED);
        typeMap4.put(3, AdSourceType.INTERACTION);
        typeMap4.put(4, AdSourceType.BANNER);
        typeMap4.put(5, AdSourceType.FULL_VIDEO);
        typeMap4.put(6, AdSourceType.SPLASH);
        typeMap4.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> typeMap5 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap5);
        typeMap5.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> typeMap6 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap6);
        typeMap6.put(1, AdSourceType.FEED);
        typeMap6.put(2, AdSourceType.INTERACTION);
        typeMap6.put(3, AdSourceType.FEED);
        typeMap6.put(4, AdSourceType.SPLASH);
        typeMap6.put(5, AdSourceType.REWARD_VIDEO);
        typeMap6.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> typeMap7 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap7);
        typeMap7.put(1, AdSourceType.REWARD_VIDEO);
        typeMap7.put(2, AdSourceType.FULL_VIDEO);
        typeMap7.put(3, AdSourceType.FEED);
        typeMap7.put(4, AdSourceType.FEED);
        typeMap7.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, which callers cannot tell apart from the fallback used
        // for an unknown code.
        typeMap7.put(6, AdSourceType.OTHER);
        typeMap7.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> typeMap8 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap8);
        typeMap8.put(1, AdSourceType.REWARD_VIDEO);
        typeMap8.put(2, AdSourceType.INTERACTION);
        typeMap8.put(3, AdSourceType.FEED);
        typeMap8.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> typeMap9 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap9);
        typeMap9.put(1, AdSourceType.SPLASH);
        typeMap9.put(2, AdSourceType.REWARD_VIDEO);
        typeMap9.put(3, AdSourceType.FULL_VIDEO);
        typeMap9.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> typeMap10 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap10);
        typeMap10.put(1, AdSourceType.SPLASH);
        typeMap10.put(2, AdSourceType.REWARD_VIDEO);
        typeMap10.put(3, AdSourceType.FULL_VIDEO);
        typeMap10.put(4, AdSourceType.INTERACTION);
        typeMap10.put(5, AdSourceType.BANNER);
        typeMap10.put(6, AdSourceType.FEED);
        typeMap10.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> typeMap11 = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap11);
        typeMap11.put(1, AdSourceType.SPLASH);
        typeMap11.put(2, AdSourceType.REWARD_VIDEO);
        typeMap11.put(4, AdSourceType.INTERACTION);
        typeMap11.put(5, AdSourceType.BANNER);
        typeMap11.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> typeMap12 = new HashMap<>();
        // This source is registered with no codes, so every loader resolving to it gets OTHER.
        sourceTypeMaps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap12);
    }

    /**
     * Looks up the loader's app id in the outer map, then its source code in the inner map. For
     * example, a source whose table is typeMap2 with code 20 gives BANNER, while code 3 is absent
     * there and gives OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdSourceType type = null;
        BaseInitializer adInfo = loader.getInitializer();
        // A null initializer or a DefaultAdConfig skips the lookup entirely, leaving type null so
        // it becomes OTHER below.
        if (adInfo != null && !(adInfo instanceof DefaultAdConfig)) {
            Map<Integer, AdSourceType> map = sourceTypeMaps.get(adInfo.getAppId());
            if (map != null) {
                // The source code is boxed to Integer for the lookup, and a code missing from this
                // source's map returns null.
                type = map.get(loader.getSourceCode());
            }
        }

        if (type == null) {
            type = AdSourceType.OTHER;
        }

        long endTime = System.currentTimeMillis();
        // It prints the elapsed milliseconds with a decoded suffix only when they exceed this
        // fixed threshold, and the check never changes the returned type.
        if (endTime - startTime > 1705386683310L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
