/*
 * Opens a debug menu for an activity once a runtime permission request succeeds. showDebugMenu
 * asks PermissionUtils for a decoded permission name, repeats the request whenever a rationale
 * applies, and shows the request in full-screen theme. On denial it shows a toast, and before that
 * an alert dialog if any permission is permanently denied. On grant it collects debug models from
 * the main debug builders and from the component provider, adds them to the application's
 * DebugModelSource manager and refreshes it.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {
    public static void showDebugMenu(Activity hostActivity) {
        // The rationale callback always calls again(true), so the request is retried without this
        // code asking the user first.
        PermissionUtils.permission(StringDecoder.decode(new byte[0], new byte[0])).rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> permanentlyDenied, List<String> denied) {
                // The dialog appears only when at least one permission is permanently denied,
                // while the toast below appears on every denial.
                if (!permanentlyDenied.isEmpty()) {
                    AppHelper.showAlertDialog(hostActivity, StringDecoder.decode(new byte[0], new byte[0]), false);
                }
                ToastUtils2.showToast(hostActivity, StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel informationDisplay = InformationDisplay.createDebugModel(hostActivity);
                DebugModel debugCreateRoute = new DebugCreateRoute().getDebugModel(hostActivity);
                DebugModel debugCreateJump = new DebugCreateJump().createDebugModel(hostActivity);
                DebugModel debugCreateJumpAd = new DebugCreateJumpAd().createDebugModel(hostActivity);
                DebugModel informationEdit = InformationEdit.createDebugModel(hostActivity);
                // Models are added in this order: a new model holding InformationEdit's item, then
                // jump-ad, display, route, jump, edit and function switch. The chain's result is
                // kept so that further models can be added.
                DebugModelManager debugModelManager = DebugModelSource.of(AppHelper.getApplication()).addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[0], new byte[0])).appendItem(InformationEdit.createItem(hostActivity))).addModel(debugCreateJumpAd).addModel(informationDisplay).addModel(debugCreateRoute).addModel(debugCreateJump).addModel(informationEdit).addModel(FunctionSwitch.createDebugModel());
                DebugModel componentModel = ComponentManager.Companion.getInstance().getProvider().getDebugModel();
                // The component provider may supply no model, and a null one is skipped.
                if (componentModel != null) {
                    debugModelManager.addModel(componentModel);
                }
                // Refresh runs only after every addition, so the manager shows the complete list.
                debugModelManager.refresh();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
