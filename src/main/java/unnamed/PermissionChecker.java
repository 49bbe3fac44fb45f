/*
 * Callback-style check: implementations report through ResultListener whether an AdConfig3 holder
 * has permission.
 */
package unnamed;

public interface PermissionChecker {
    void checkPermission(AdConfig3 holder, PermissionChecker.ResultListener listener);

    interface ResultListener {
        void onResult(boolean hasPermission);
    }

}
