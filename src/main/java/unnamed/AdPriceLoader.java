/*
 * Fetches a price for reward-video ad loaders. load hands the loader's source id to the shared
 * ExecutorHolder's fetchPrice. When the price arrives, the lambda logs the placement id and price
 * and passes the price text to the Callback2 given to that same load call. A null loader or any
 * other source type returns without fetching. getLoadCount reports a fixed count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 价格获取加载器
 */
public class AdPriceLoader implements AdLoadListener {

    /**
     * Log tag used by both debug lines in the price callback.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void load(AdLoader adLoader, Callback2 callback2) {
        // Elapsed-time report; the threshold is far beyond any real run time.
        long startTime = System.currentTimeMillis();
        // A null loader returns at once, after the same elapsed-time check as the normal path, so
        // no price is fetched.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only REWARD_VIDEO sources start a fetch; for any other type, load only runs the timing
        // check.
        if (adLoader.getSourceType() == AdSourceType.REWARD_VIDEO) {
            // Read before the asynchronous call and captured as final, so the callback logs the id
            // of the loader that asked for the price.
            final String placementId = adLoader.getPlacementId();
            // fetchPrice runs the lambda later with the fetched price, so load returns before the
            // callback has been notified.
            ExecutorHolder.getInstance().fetchPrice(adLoader.getSourceId(), price -> {//方法内部为获取到价格之后返回价格，这里还是先打印信息
                long lambdaStartTime = System.currentTimeMillis();
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                callback2.onError(price.toString());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                if (lambdaElapsed > 1705386683385L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoadCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed value, independent of any loader or of how many loads have run.
        return 6;
    }

    @Override
    public void setCallback(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
