/*
 * Static helpers that start Android activities and turn any exception thrown while starting into a
 * false return instead of a crash. openWebUrl, openUri and openMarketPage build an intent whose
 * action string comes from StringDecoder and go through startActivitySafely. openMarketPage falls
 * back to openWebUrl when its first start fails. The URL prefixes, the format template and the
 * encoding name are also decoded at call time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils {
    public static void warmUpStrings(){
        StringDecoder.decode(new byte[]{},new byte[]{});
    }
    public static boolean openWebUrl(Context context, String url) {
        // A null context or an empty URL returns false before any intent is built; the URL is
        // appended to a decoded prefix rather than parsed on its own.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity Context, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void warmUpDecoder(){
        StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static void openMarketPage(Context context) {
        String marketUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(marketUrl));
        // Falls back only when startActivitySafely reports failure, for example when no activity
        // can handle the first intent.
        if (!startActivitySafely(context, intent)) {
            IntentUtils.openWebUrl(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按模板格式化参数，结果未被使用
     */
    public static void formatReport(String myUserInfo, String bangBangCallback, boolean mockMode,
                              boolean videoPlay, boolean isAuHeat, boolean magAuth, boolean isDNSEpay){
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
        try {
            myUserInfo = URLEncoder.encode(myUserInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
            str = String.format(str, myUserInfo, bangBangCallback, mockMode, videoPlay, isAuHeat, magAuth, isDNSEpay);
        }catch (Exception e){

        }
    }

    public static boolean openUri(Context context, String url){
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null){
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, intent);
        }
        return false;
    }


    public static boolean launchPackage(Context context, String packageName){
        try {
            // Any failure, including a null context, lands in the catch block and yields false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The open methods share this method. Catching Exception covers everything thrown by
     * startActivity, so callers only ever see true or false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
