/*
 * Holds two path constants: the external storage root path, and a relative pictures subfolder
 * joined with File.separator.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths2 {

    /**
     * sdk存储的公有目录
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

    public static final String picturesDirectory = Environment.DIRECTORY_PICTURES + File.separator + AdConfig8.configText33;
}
