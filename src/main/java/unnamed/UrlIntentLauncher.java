/*
 * Turns a JSON command into a launch of YGSdkWebActivity. shouldHandle parses the text, checks
 * that its type matches the expected value and that it carries an options object, copies that
 * object's fields into Intent extras, and starts the activity. It returns true only once
 * startActivity returns; a wrong type, a missing options object or any exception gives false. Each
 * call times itself in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 按照协议格式启动Activity
 */
public class UrlIntentLauncher extends AbstractChainHandler {
    @Override
    public boolean shouldHandle(Context context, String json) {
        // Taken before parsing, so the timing also covers calls that fail to parse.
        long startTime = System.currentTimeMillis();
        long elapsed;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            // optJSONObject gives null when the key is absent or is not an object, and the check
            // below treats that as not handled.
            JSONObject open = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));

            // All three conditions must pass: a matching type with no options object still returns
            // false without starting anything.
            if (TextUtils.isEmpty(type) || !type.equals(StringDecoder.decode(new byte[]{},new byte[]{})) || open == null) {
                return false;
            }

            // optInt falls back to 0 when the field is missing or not numeric.
            int index = open.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), index);

            // String fields read with optString become an empty string when absent, so these
            // extras are never null.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
            String url = open.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), url);

            // Each boolean extra has its own default for an absent field, some true and some
            // false, so a missing field does not always mean off.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false));

            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), open.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false));

            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));

            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optString(StringDecoder.decode(new byte[]{},new byte[]{})));

            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optString(StringDecoder.decode(new byte[]{},new byte[]{})));

            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), open.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), open.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), open.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

            // The colour strings are passed through unparsed, and an absent field gives an empty
            // string.
            String headColor = open.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String footerColor = open.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), headColor);
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), footerColor);
            // The same url value goes into several extras, here and through IntentExtras below.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), url);

            // Starting an activity from a Context that is not an Activity requires the new-task
            // flag, and startActivity throws without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // With no explicit default, optBoolean gives false when this field is missing.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), open.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            IntentExtras.putParams(intent, open);
            IntentExtras.putString(intent, StringDecoder.decode(new byte[]{},new byte[]{}), url);

            // The target class is fixed, so the JSON chooses only the extras and not which
            // activity opens.
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, including one thrown by startActivity, is logged and reported as not
            // handled.
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit path, including the early false return and the catch branch.
            elapsed = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this constant.
            if (elapsed > 1705386683388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
