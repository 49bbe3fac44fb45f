/*
 * Passes an AdEvent only when it announces a higher version code than the installed app and that
 * update is forced or not in the ignored set; getVersionCode reads the installed code through
 * PackageManager, using the context from ActivityTracker2.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionFilter extends BaseFilter {

    // 版本更高，且为强制更新或未被忽略时通过
    @Override
    public boolean accept(AdEvent event) throws Exception {
        int versionCode = getVersionCode(ActivityTracker2.getInstance().getAppContext());
        // Example: installed 5 and event 7, not forced, with "7" ignored gives rejected; the same
        // event forced gives accepted; an event of 5 fails because equal is not higher.
        return event.getVersionCode() > versionCode && (event.isForced() ||
                !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(event.getVersionCode())));
    }

    /**
     * A NameNotFoundException propagates out through accept's throws clause.
     */
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionCode;
    }
}
