/*
 * Overrides AdLoader2.loadAd to pass the scenario string to AppUtils.installApp, which takes it as
 * the package file's path; the context and adSlot are ignored.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/** Default install step of the app update: hands the downloaded package to the system installer. */
public class ApkInstaller extends AdLoader2 {
    @Override
    public void loadAd(Context context, String scenario, AdEvent adSlot) {
        AppUtils.installApp(scenario);
    }
}
