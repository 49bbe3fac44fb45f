/*
 * Holds the content URI through which these step records are queried with a ContentResolver.
 */
package unnamed;

import android.net.Uri;

/** The step records that MIUI's own step service keeps. */
public final class StepProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.miui.providers.steps/item");
}
