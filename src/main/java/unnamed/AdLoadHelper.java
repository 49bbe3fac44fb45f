/*
 * Holder class with no members of its own; it only scopes the LibraryStore interface, through
 * which native libraries are loaded and library names and file names are mapped both ways.
 */
package unnamed;

/**
 * Native library loading.
 */
public class AdLoadHelper {

    /** Loads native libraries and maps between library names and file names. */
    public interface LibraryStore {
        void loadLibrary(String libraryName);

        /** Loads the library at a full path. */
        void deleteLibrary(String libraryPath);

        /** The ABIs this device runs, preferred first. */
        String[] listLibraries();

        /** File name of a library name ("x" to "libx.so"). */
        String getLibraryPath(String libraryName);

        /** Library name of a file name ("libx.so" to "x"). */
        String getLibraryName(String fileName);
    }
}
