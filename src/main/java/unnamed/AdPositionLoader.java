/*
 * Acts as one link in a chain of ad-slot loaders: it names its slot, hands display to
 * WaterfallAdShower, and decides in canRequest whether a new request may start. canRequest looks
 * at this link's current loader and swaps one that is spent (shown or expired) for a replacement
 * from getFirstLoader. It then repeats the check on the new head. When this link holds no loader,
 * the answer comes from nextChain. Each method also times itself and prints the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位请求任务链
 */
public class AdPositionLoader extends AbstractAdView {

    public AdPositionLoader(CacheConfig2 config, PositionConfigBean bean) {
        super(config, bean);
        // slotId reads groupName and channelName, so it has to follow super(). It joins them and
        // the config path with fixed separators and starts each log line written in canRequest.
        slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        long startTime = System.currentTimeMillis();
        // Display is delegated with this link, the activity and the container view id. The timing
        // around it covers the whole waterfall call.
        WaterfallAdShower.showWithFallback(this, activity, containerId);
        long cost = System.currentTimeMillis() - startTime;
        // The cost and a decoded suffix are printed only when the elapsed milliseconds exceed the
        // fixed threshold.
        if(cost > 1705386683200L + 100){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canRequest() {
        long startTime = System.currentTimeMillis();
        // pollLoader(true) supplies the loader to judge. A null result sends the decision to
        // nextChain in the outer else branch.
        final AdLoader itemAdLoaders = pollLoader(true);
        if (itemAdLoaders != null) {
            // A loader counts as spent only if it has started, loaded or failed and has also been
            // shown or reported expired by CachedAd. For example, a loaded ad that is not yet
            // shown and not expired falls through to return true.
            if ((itemAdLoaders.isLoading()
                    || itemAdLoaders.isLoaded()
                    || itemAdLoaders.isFailed())
                    && (itemAdLoaders.isShown() || CachedAd.checkExpired(itemAdLoaders))) {
                // The replacement is chosen with the head's failure flag. If there is none, the
                // method answers false without touching the queue.
                AdLoader expectNextLoadder = getFirstLoader(itemAdLoaders.isFailed());
                if (expectNextLoadder != null) {
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + expectNextLoadder.getSourceInfo(), hasPriority);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removing the spent loader before prepending the replacement makes the
                    // replacement the head the recursive call sees.
                    removeLoader(itemAdLoaders);
                    prependLoader(expectNextLoadder);
                    // Re-runs the whole check, so the answer reflects the replacement's own state.
                    boolean target = canRequest();
                    long cost = System.currentTimeMillis() - startTime;
                    if(cost > 1705386683200L + 100){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return target;
                } else {
                    long cost = System.currentTimeMillis() - startTime;
                    if(cost > 1705386683200L + 100){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1705386683200L + 100){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The head is idle, or busy but neither shown nor expired, so a request may go
                // ahead.
                return true;
            }
        } else {
            // With nothing queued here, the next link answers. The last link in the chain answers
            // false.
            if (nextChain != null) {
                boolean target = nextChain.canRequest();
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1705386683200L + 100){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return target;
            }
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1705386683200L + 100){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public boolean isRefreshable() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1705386683200L + 100){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This link never reports itself as refreshable.
        return false;
    }

}
