package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityStarter extends BaseAppDelegate implements ReportTarget {
    @Override
    public void reportTokenInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        DeviceInfoReporter2.reportWithToken(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void reportFallbackInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        DeviceInfoReporter2.reportWithFallbackId(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void startActivityNewTask(Context context, Class<?> cls, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        intent.setFlags(268435456);
        AppUtils3.startIntent(context, intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
