/*
 * Shows the SDK debug panel only after a runtime permission request made through PermissionUtils
 * is granted. On grant, two debug entries are built and shown together through DebugModelSource
 * bound to the application; on denial a toast is shown, preceded by an alert dialog when any
 * permission was denied forever. The permission request activity is made full screen, and
 * rationale prompts re-request at once.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper2 {
    /**
     * The Activity is captured by every callback below and used after the asynchronous result
     * arrives, so it should still be alive then.
     */
    public static void showDebugPanel(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    // again(true) continues the request straight away instead of first showing a
                    // custom rationale.
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // 再次请求权限
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The first entry comes prebuilt from InformationDisplay for this
                        // activity.
                        DebugModel sdkDebugPanel = InformationDisplay.createDebugModel(activity);
                        DebugModel sdkInformation = DebugModel.newDebugModel(activity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                            SdkInformationDisplay.show(activity);
                        });
                        // Entries are chained in this order: the SDK debug panel first, then the
                        // information entry whose action opens SdkInformationDisplay.
                        DebugModelSource.from(AppHelper.getApplication()).with(sdkDebugPanel).with(sdkInformation).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A non-empty forever-denied list means the system will not prompt again,
                        // so the dialog is added on top of the toast that every denial gets.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showAlertDialog(activity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showToast(activity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }
}
