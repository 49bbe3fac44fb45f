/*
 * Decides whether a JSON response for a URL is consumed here or passed down a chain of
 * JsonCallback3 handlers. handle checks the URL against the host list from the DeviceConfig2
 * module and against three fixed URLs, and it reads two integer fields from the JSON. It returns
 * true to stop the chain; otherwise it returns whatever next returns, or false when next is null.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ChainedResponseFilter implements JsonCallback3 {

    private final JsonCallback3 next;

    public ChainedResponseFilter(JsonCallback3 next) {
        this.next = next;
    }

    @Override
    public boolean handle(String url, JSONObject jb) {
        long startTime = System.currentTimeMillis();

        DeviceConfig2 configService = ModuleRegistry.getModule(DeviceConfig2.class);
        List<String> okUrls = configService.getBlockedHosts();

        // optInt yields 0 when the key is absent or not numeric, so a response that lacks the
        // field also sets isAdRequest.
        boolean isAdRequest = false;
        if (jb.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            isAdRequest = true;
        }

        boolean isImpression = false;
        // A null or empty list leaves isImpression false, and only an exact match on the full URL
        // string counts.
        if (okUrls != null && okUrls.size() > 0) {
            if (okUrls.contains(url)) {
                isImpression = true;
            }
        }

        boolean isImpressionSuccess = false;
        if (isImpression) {
            if (jb.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200) {
                isImpressionSuccess = true;
            }
        }

        boolean isAdRequestUrl = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean isImpressionRequestUrl = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean isImpressionResponseSuccessUrl = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);

        // Each fixed URL is paired with one flag, and a match on that URL consumes the response
        // only if its paired flag is set.
        boolean uploadFlag = (isImpressionRequestUrl && isAdRequest)
                || (isAdRequestUrl && isImpression)
                || (isImpressionResponseSuccessUrl && isImpressionSuccess);

        // Example: a URL found in okUrls that equals none of the fixed URLs returns true here
        // without calling next, while a fixed URL whose paired flag is false falls through to
        // next.
        if (!isImpressionRequestUrl && !isImpressionResponseSuccessUrl && !isAdRequestUrl) {
            if (isImpression) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (uploadFlag) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683643L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean isHandled;
        if (next != null) {
            isHandled = next.handle(url, jb);
        } else {
            isHandled = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHandled;
    }
}
