/*
 * Contract for a bitmap store keyed by strings, with lookup, insert, removal and key listing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    void clear();

    Bitmap get(String str);

    Collection<String> keys();

    boolean put(String key, Bitmap bitmap);

    Bitmap remove(String key);
}
