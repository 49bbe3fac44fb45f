/*
 * Fixed build constants: debug off, empty flavor, release type, a library package name, version
 * name 1.0 and version code 1.
 */
package unnamed;

/**
 * 设备标识配置
 */
public final class DeviceIdConfig {

    public static final boolean DEBUG_ENABLED = false;

    public static final String FLAVOR_NAME = "";

    public static final String BUILD_TYPE = "release";

    public static final String LIBRARY_PACKAGE = "com.zui.opendeviceidlibrary";

    public static final String LIBRARY_VERSION = "1.0";

    public static final int VERSION_CODE = 1;

}
