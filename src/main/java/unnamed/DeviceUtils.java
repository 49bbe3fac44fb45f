/*
 * Mostly forwards to DeviceInfo. Only the storage size is computed here, with StatFs on the data
 * directory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/** Device facts for the device snapshot (DeviceInfoHelper2), the cascade log and the streak check. */
public class DeviceUtils {

    public static String getScreenResolution(Context context) {
        return DeviceInfo.getScreenResolution(context);
    }

    public static String getNetworkType(Context context) {
        return DeviceInfo.getNetworkType(context);
    }

    /** Total bytes of the data partition. */
    public static String getStoredValue(Context context) {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // The count is returned as plain decimal digits, so 64 GiB gives "68719476736". Any
            // failure gives an empty string instead.
            return String.valueOf(stat.getTotalBytes());
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the device passes the environment check (DeviceInfo.isEnvironmentValid). */
    public static boolean checkDevice() {
        return DeviceInfo.isEnvironmentValid();
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.getUniqueDeviceId(context);
    }
}
