/*
 * Compile-time build constants: debugging off, release build type, and the library package name.
 */
package unnamed;

public final class LibraryConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.android.volley";
  public static final String BUILD_TYPE = "release";
}
