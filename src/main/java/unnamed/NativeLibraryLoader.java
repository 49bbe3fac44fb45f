/*
 * Platform-backed LibraryStore: lists device ABIs, maps library names to file names and loads
 * libraries.
 */
package unnamed;

import android.os.Build;

public final class NativeLibraryLoader implements AdLoadHelper.LibraryStore {
    @Override
    public void deleteLibrary(String str) {
        // Despite its name, this loads the library at the given absolute path.
        System.load(str);
    }

    @Override
    public String[] listLibraries() {
        // Falls back to CPU_ABI and a non-empty CPU_ABI2 before Lollipop or when SUPPORTED_ABIS is
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] strArr = Build.SUPPORTED_ABIS;
            if (strArr.length > 0) {
                return strArr;
            }
        }
        String str = Build.CPU_ABI2;
        return !StringUtils3.isEmpty(str) ? new String[]{Build.CPU_ABI, str} : new String[]{Build.CPU_ABI};
    }

    @Override
    public String getLibraryPath(String str) {
        return (str.startsWith("lib") && str.endsWith("")) ? str : System.mapLibraryName(str);
    }

    @Override
    public String getLibraryName(String str) {
        // E.g. libfoo.so becomes foo; names under six characters throw.
        return str.substring(3, str.length() - 3);
    }

    @Override
    public void loadLibrary(String str) {
        System.loadLibrary(str);
    }
}
