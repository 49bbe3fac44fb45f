/*
 * Claims chain messages that are JSON objects whose event-name field equals a fixed constant, and
 * opens the target activity configured in AppSdk. shouldHandle returns true to claim a message and
 * false to let it pass on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends AbstractChainHandler {
    @Override
    public boolean shouldHandle(Context context, String message) {
        final long l = System.currentTimeMillis();
        try{
            JSONObject jsonObject = new JSONObject(message);
            String eventName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Once the name matches, the message counts as handled, even when no config or target
            // activity is set and nothing is launched.
            if (!TextUtils.isEmpty(eventName) && eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppSdk.getConfig() != null && AppSdk.getConfig().getTargetActivity() != null) {
                    Intent i = new Intent(context, AppSdk.getConfig().getTargetActivity());
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // 如果是从非Activity上下文启动
                    context.startActivity(i);
                }
                final long timeCost = System.currentTimeMillis() - l;
                if (timeCost > 1705386683388L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }catch (Exception e){

        }
        // A message that is not valid JSON reaches this point through the catch and returns false,
        // just like a non-matching name.
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683388L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
