/*
 * Ties debug actions to one Activity. resolveChannel compares the device id from DeviceInfoHelper2
 * against a fixed series of candidates and returns the string paired with the first match, or an
 * empty string. requestDebugPanel asks for a permission through PermissionUtils. When it is
 * granted, it shows a debug model holding an InformationEdit item for the activity; when it is
 * denied, it shows a toast, plus an alert dialog if any permission is denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher2 {

    private Activity activity;

    public DebugPanelLauncher2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor that the anonymous permission callback uses to reach the activity.
     */
    public static Activity getActivity(DebugPanelLauncher2 instance) {
        return instance.activity;
    }

    public static String resolveChannel() {
        String deviceId = DeviceInfoHelper2.getDeviceIdOrDefault(true);
        // Checks the candidates in a fixed order, with AdConfig8.configText36 second, and stops at
        // the first one equal to the device id.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                AdConfig8.configText36.equals(deviceId) ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId) ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId) ?
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                        "";
    }

    public void requestDebugPanel() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, chain) -> {
                    chain.again(true);
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // The dialog appears only when at least one permission is permanently
                        // denied; the toast below appears on every denial.
                        if (!deniedForever.isEmpty()) {
                            AppHelper.showAlertDialog(DebugPanelLauncher2.getActivity(DebugPanelLauncher2.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showToast(DebugPanelLauncher2.getActivity(DebugPanelLauncher2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> list) {
                        // Builds the model from the application and a StringDecoder string,
                        // appends an InformationEdit for this activity, registers it with
                        // DebugModelSource and shows it.
                        DebugModelSource.with(AppHelper.getApplication())
                                .addModel(DebugModel.newDebugModel(AppHelper.getApplication(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.create(DebugPanelLauncher2.getActivity(DebugPanelLauncher2.this)))).show();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
