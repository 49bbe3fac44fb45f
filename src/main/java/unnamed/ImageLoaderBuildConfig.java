/*
 * Holds compile-time constants for a release build with debugging off. As static final strings and
 * primitives, they are copied into any code that reads them when that code is compiled.
 */
package unnamed;

/**
 * Describes configuration parameters for the current build
 */
public final class ImageLoaderBuildConfig {

    public static final String VALUE_EMPTY        = "";
    public static final String BUILD_TYPE         = "release";
    public static final boolean DEBUG_ENABLED     = false;
    public static final int DEFAULT_CAPACITY      = 40;
    public static final String LIBRARY_PACKAGE    = "com.nostra13.universalimageloader";
    public static final String VERSION            = "1.9.5";
}
