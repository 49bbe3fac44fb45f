/*
 * Shows the GDT SDK's open-or-install app dialog and turns its outcome and later button clicks
 * into GdtApkCallback calls and stats events. showInstallOrOpenDialog stores the SDK's return
 * value in the static lastDialogChoice. The click handlers later read that value, so the dialog
 * must be shown before the clicks are routed. A value of 1 maps to INSTALL and any other value to
 * OPEN. Because the state is static, showing a new dialog overwrites the choice that earlier
 * pending clicks will see.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogHelper {

    /**
     * Starts at -100, which is none of the 0, 1 or 2 cases handled below; a click routed before
     * any dialog is shown is therefore treated as OPEN.
     */
    private static int lastDialogChoice = -100;

    /**
     * Puts the two ints into a JSONObject and sends it through the app's StatsReporter instance;
     * if building the JSON throws, the stack trace is printed and no event is sent.
     */
    private static void reportDialogEvent(int dialogStatus, int clickedButton) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogStatus);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickedButton);
            StatsReporter instance = StatsReporter.getInstance(AppSdk.getApp());
            instance.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //弹窗主按钮点击
    private static void dispatchPrimaryEvent(GdtApkCallback callback) {
        long startTime = System.currentTimeMillis();
        // For example, a stored choice of 1 reports (1, 0) with INSTALL, while 2, 0 or -100 all
        // report (2, 0) with OPEN; the second argument 0 marks the primary button.
        if (lastDialogChoice == 1) {
            callback.onApkDownloadStart(GdtApkType.Type.INSTALL);
            reportDialogEvent(1, 0);
        } else {
            callback.onApkDownloadStart(GdtApkType.Type.OPEN);
            reportDialogEvent(2, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 弹窗主按钮点击
     */
    public static void onPrimaryClick(GdtApkCallback callback) {
        long startTime = System.currentTimeMillis();
        dispatchPrimaryEvent(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //弹窗副按钮点击
    private static void dispatchSecondaryEvent(GdtApkCallback callback) {
        long startTime = System.currentTimeMillis();
        // Mirrors the primary branch but calls onApkInstallStart and reports button 1, so a stored
        // 1 gives (1, 1) and anything else gives (2, 1).
        if (lastDialogChoice == 1) {
            callback.onApkInstallStart(GdtApkType.Type.INSTALL);
            reportDialogEvent(1, 1);
        } else {
            callback.onApkInstallStart(GdtApkType.Type.OPEN);
            reportDialogEvent(2, 1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 弹窗副按钮点击
     */
    public static void onSecondaryClick(GdtApkCallback callback) {
        long startTime = System.currentTimeMillis();
        dispatchSecondaryEvent(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广点通展示下载 or 打开弹窗
     */
    public static void showInstallOrOpenDialog(GdtApkCallback callback) {
        long startTime = System.currentTimeMillis();
        lastDialogChoice = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int choice) {
                long callbackStart = System.currentTimeMillis();
                // Only choice 1 goes to the primary handler; every other value the SDK passes is
                // treated as the secondary button.
                if (choice == 1) {
                    onPrimaryClick(callback);
                } else {
                    onSecondaryClick(callback);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683695L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        // Reports the dialog result itself with clickedButton -100, meaning no button yet. Only 0
        // also triggers a callback (NO_APP); 1 and 2 wait for the click listener, and any other
        // value reports nothing.
        switch (lastDialogChoice) {
            case 0:
                callback.onApkInstallStart(GdtApkType.Type.NO_APP);
                reportDialogEvent(0, -100);
                break;
            case 1:
                reportDialogEvent(1, -100);
                break;
            case 2:
                reportDialogEvent(2, -100);
                break;
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683695L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
