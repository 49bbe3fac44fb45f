/*
 * Asks PackageManager for a content provider with StepProvider's authority; any match counts as
 * support.
 */
package unnamed;

/** Whether this phone has MIUI's step service. */
public final class DeviceSupport {
    public static boolean isSupported() {
        return AppHelper.getApplication().getPackageManager()
                .resolveContentProvider(StepProvider.CONTENT_URI.getAuthority(), 0) != null;
    }
}
