/*
 * Helpers for BitmapCache keys, which are built from a resource name, a separator, the width and
 * the height. Prefix scans over bitmapCache.keys() fetch, list or remove every entry whose key
 * shares a leading string.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class BitmapCacheUtils {
    private static final String EMPTY = "";
    private static final String SEPARATOR = "_";

    private BitmapCacheUtils() {
    }

    public static String buildKey(String resourceName, ImageSize imageSize) {
        // Width and height are joined with nothing between them, so "icon" at 64x32 gives
        // "icon_6432".
        return new StringBuilder(resourceName).append(SEPARATOR).append(imageSize.getWidth()).append(EMPTY).append(imageSize.getHeight()).toString();
    }

    public static List<Bitmap> getBitmapsWithPrefix(String keyPrefix, BitmapCache bitmapCache) {
        List<Bitmap> bitmapList = new ArrayList<>();
        // Matching is a plain startsWith, so the prefix "icon" also matches keys such as
        // "icons_6432".
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(keyPrefix)) {
                bitmapList.add(bitmapCache.get(key));
            }
        }
        return bitmapList;
    }

    public static Comparator<String> keyComparator() {
        return new Comparator<String>() {
            @Override // java.util.Comparator
            public int compare(String o1, String o2) {
                // Only the part before the last separator is compared, so "icon_6432" and
                // "icon_12896" compare equal; a key with no separator makes lastIndexOf return -1
                // and substring throw.
                String substring = o1.substring(0, o1.lastIndexOf(BitmapCacheUtils.SEPARATOR));
                String substring2 = o2.substring(0, o2.lastIndexOf(BitmapCacheUtils.SEPARATOR));
                return substring.compareTo(substring2);
            }
        };
    }

    public static void removeWithPrefix(String keyPrefix, BitmapCache bitmapCache) {
        // Keys are collected first and removed afterwards, so the cache is not changed while its
        // keys are still being iterated.
        List<String> keyList = new ArrayList<>();
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(keyPrefix)) {
                keyList.add(key);
            }
        }
        for (String key2 : keyList) {
            bitmapCache.remove(key2);
        }
    }

    public static List<String> listKeysWithPrefix(String keyPrefix, BitmapCache bitmapCache) {
        List<String> keyList = new ArrayList<>();
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(keyPrefix)) {
                keyList.add(key);
            }
        }
        return keyList;
    }
}
