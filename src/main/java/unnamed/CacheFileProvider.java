/*
 * Subclasses provide the two file locations. fetch picks between them with
 * RequestBuilder.isScheduled: getAltFile for a scheduled check, getFile for any other.
 */
package unnamed;

import java.io.File;

/** Where an update's package is saved: one file for a check the user started, another for a daemon check. */
public abstract class CacheFileProvider {

    public abstract File getFile(AdEvent update);

    public abstract File getAltFile(AdEvent update);

    /** The file the download of {@code update} writes, by the kind of check the builder ran. */
    public final File fetch(AdEvent update, RequestBuilder builder) {
        return builder.isScheduled() ? getAltFile(update) : getFile(update);
    }
}
