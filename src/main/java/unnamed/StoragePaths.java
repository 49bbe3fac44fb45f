/*
 * Holds storage directory paths and string key constants, each built with StringCipher.decode.
 * StorageDirs sets up four directory paths: rootDir comes first, and the cache, package and files
 * directories sit under it. These paths are first built from the public external storage root.
 * refreshRoots may later rebuild them under the app's own documents directory. The fields are
 * mutable and shared static state, so any code that reads them before refreshRoots runs sees the
 * paths based on public external storage.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StoragePaths {

    /**
     * Shared, mutable directory paths. The static initializer fills them once, and refreshRoots
     * can overwrite them.
     */
    class StorageDirs {
        /**
         * Starting root is the public external storage directory. refreshRoots replaces it on
         * Android 11+ when the app lacks all-files access.
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Parent of cacheDir, packageDir and filesDir, so it must be assigned before them.
         */
        public static String rootDir;
        public static String cacheDir;
        /**
         * Built as rootDir, separator, the app's package name, then a decoded suffix with no
         * separator before it, e.g. rootDir + separator + "a.b" + suffix.
         */
        public static String packageDir;
        public static String filesDir;

        static {
            // Assignment order matters: each later path concatenates the already-built rootDir.
            String root = externalRoot;
            String sep = StoragePaths.separator;
            rootDir = root + sep + StringCipher.decode(new byte[]{},
                    new byte[]{});
            cacheDir = rootDir + sep + StringCipher.decode(new byte[]{},
                    new byte[]{});
            packageDir = rootDir + sep + AppUtils.getAppPackageName() + StringCipher.decode(new byte[]{},
                    new byte[]{});
            filesDir = rootDir + sep + StringCipher.decode(new byte[]{},
                    new byte[]{});
        }

        /**
         * TargetApi(30) only allows the API 30 call isExternalStorageManager. The runtime check
         * below keeps it from running on older devices. Any other case leaves every path
         * unchanged, and a repeated call just rebuilds the same values.
         */
        @TargetApi(30)
        public static void refreshRoots(Context ctx){
            long startTime = System.currentTimeMillis();

            // Both the app's target SDK and the device must be at Android 11 (R) or above.
            if (ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                // Without all-files access on Android 11+, fall back to the app's own documents directory.
                if (!Environment.isExternalStorageManager()) {
                    externalRoot = ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    String root = externalRoot;
                    String sep = StoragePaths.separator;
                    // Rebuilt in the same order as the static initializer, so all four paths agree
                    // on the new root.
                    rootDir = root + sep + StringCipher.decode(new byte[]{},
                            new byte[]{});
                    cacheDir = rootDir + sep + StringCipher.decode(new byte[]{},
                            new byte[]{});
                    packageDir = rootDir + sep + AppUtils.getAppPackageName() + StringCipher.decode(new byte[]{},
                            new byte[]{});
                    filesDir = rootDir + sep + StringCipher.decode(new byte[]{}, new byte[]{});
                }
            }
            // Prints the elapsed time plus a decoded suffix only when it is above the fixed
            // threshold.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683573L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Interface fields are implicitly public static final. They are decoded once, when
     * StoragePaths is initialized.
     */
    String rootKey = StringCipher.decode(new byte[]{}, new byte[]{});
    String cacheKey = StringCipher.decode(new byte[]{},
            new byte[]{});
    String packageKey = StringCipher.decode(new byte[]{},
            new byte[]{});
    String filesKey = StringCipher.decode(new byte[]{},
            new byte[]{});
    /**
     * Separator placed between every path segment in StorageDirs.
     */
    String separator = AppConstants6.SEPARATOR;

    /**
     * Twelve decoded string constants, initialized together when this nested interface is first
     * used.
     */
    interface ShortKeys {
        String shortKey01 = StringCipher.decode(new byte[]{}, new byte[]{});
        String shortKey02 = StringCipher.decode(new byte[]{}, new byte[]{});
        String shortKey03 = StringCipher.decode(new byte[]{}, new byte[]{});
        String shortKey04 = StringCipher.decode(new byte[]{}, new byte[]{});
        String shortKey05 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String shortKey06 = StringCipher.decode(new byte[]{}, new byte[]{});
        String shortKey07 = StringCipher.decode(new byte[]{}, new byte[]{});
        String shortKey08 = StringCipher.decode(new byte[]{}, new byte[]{});
        String shortKey09 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String shortKey10 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String shortKey11 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String shortKey12 = StringCipher.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Thirty decoded string constants, each evaluated once when this nested interface is
     * initialized.
     */
    interface KeyTable {
        String entry01 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry02 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry03 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry04 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry05 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry06 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry07 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry08 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry09 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry10 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry11 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry12 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry13 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry14 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry15 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry16 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry17 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry18 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry19 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry20 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry21 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry22 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry23 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry24 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry25 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry26 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry27 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry28 = StringCipher.decode(new byte[]{},
                new byte[]{});
        String entry29 = StringCipher.decode(new byte[]{}, new byte[]{});
        String entry30 = StringCipher.decode(new byte[]{}, new byte[]{});
    }
}
