/*
 * Runs one ad source through a bid round: startBidding stores the bid id, price and both report
 * URLs, applies the price, resets state, records the start time and begins loading. The auction
 * outcome then arrives through onBidWin or onBidLose. Each acts only when bidding is enabled for
 * this ad: it records the other loader, converts a price to whole cents and calls the matching
 * abstract hook. When the matching URL is non-empty, it also reports a custom event carrying those
 * cents. Subclasses provide the hooks, and finishLoad and loadAd both end in onLoadFinished.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {
    public AdLoader pendingLoader;

    /**
     * Set to true on a win and false on a loss; winner and loser below carry the same outcome
     * together with the other loader.
     */
    @Deprecated
    public boolean isWinner;
    /**
     * Holds the loader passed to onBidWin; computeWinPrice reads its price, so it must be assigned
     * before that call.
     */
    public AdLoader winner;
    public AdLoader loser;
    /**
     * Both cent prices are whole cents truncated toward zero; the win price is clamped at zero,
     * the loss price is not.
     */
    public int winPriceCents;
    public int losePriceCents;

    /**
     * Either URL may be null or empty, in which case the matching custom event report is skipped.
     */
    public String winReportUrl;
    public String lossReportUrl;
    public String bidId;
    public Double bidPrice;

    public BiddingAdLoader(Context appContext,
                           BaseInitializer initializer,
                           PositionConfigBean.PositionConfigItem itemCfg,
                           AdListener listener,
                           NativeAdState state, String nodeId) {
        super(appContext, initializer, itemCfg, listener, state, nodeId);
    }

    public void startBidding(String bidId, Double bidPrice, String winReportUrl, String lossReportUrl) {
        // Fields are stored before startLoad so the load path can already read the bid id, price
        // and URLs.
        long startTime = System.currentTimeMillis();
        this.bidId = bidId;
        this.bidPrice = bidPrice;
        this.winReportUrl = winReportUrl;
        this.lossReportUrl = lossReportUrl;

        applyBidPrice(bidPrice);
        resetState();
        // uptimeMillis is monotonic and unaffected by wall-clock changes, so durations measured
        // from this start stay valid.
        trackingReporter.recordBidStart(SystemClock.uptimeMillis());

        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Calls the base handler first, then does nothing more unless bidding is enabled for this ad.
     */
    @Override
    public void onBidWin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onBidWin(adLoader);
        // 仅在本广告开启bidding时处理
        if (isBidEnabled()) {
            isWinner = true;
            setStatus(4);
            setBidState(8);
            // The winner must be set before computeWinPrice, which prices against
            // winner.getPrice(); on this path the fallback to this loader's own price is not
            // taken.
            winner = adLoader;
            winPriceCents = computeWinPrice();
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceCents
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs after winPriceCents is set so the subclass hook can read the final price.
            onWinnerBound();
            AppLogger.logDebug(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getInitializer().getAppId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + winPriceCents);
            // TextUtils.isEmpty treats null and an empty string alike, so a missing URL skips the
            // report.
            if (!TextUtils.isEmpty(winReportUrl)) {
                EventReporter.reportCustomEvent(trackingReporter, true, winPriceCents);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Handles a lost auction the way onBidWin handles a won one; adLoader must be non-null when
     * bidding is enabled, since its price is read directly.
     */
    @Override
    public void onBidLose(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onBidLose(adLoader);
        // 仅在本广告开启bidding时处理
        if (isBidEnabled()) {
            isWinner = false;
            setStatus(8);
            setBidState(4);
            loser = adLoader;
            losePriceCents = toCentPrice(adLoader.getPrice());

            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loser.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + losePriceCents
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + losePriceCents
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            onLoserBound();
            AppLogger.logDebug(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getInitializer().getAppId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + losePriceCents);

            // The loss is reported only while the config manager's override is off; the custom
            // event below does not depend on that flag.
            if (!AdConfigManager2.getInstance().isOverrideEnabled()) {
                reportLoss(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(lossReportUrl)) {
                EventReporter.reportCustomEvent(trackingReporter, false, losePriceCents);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts a price to cents as price times the configured multiplier times 100, dropping the
     * fraction toward zero: 0.987 with multiplier 1.5 gives 148.05, returned as 148.
     * BigDecimal.intValue keeps only the low 32 bits, so values beyond the int range do not
     * saturate.
     */
    public int toCentPrice(double adPrice) {
        long startTime = System.currentTimeMillis();
        BigDecimal multiplier = AdConfigManager2.getInstance().getMultiplier();
        int cents = BigDecimal.valueOf(adPrice)
                .multiply(multiplier)
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN)
                .intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cents;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Picks a winning price in cents just under this loader's own price: Math.random()*5+1 lies in
     * [1, 6), so floor is 1 to 5 and the cut is 0.01 to 0.05. The result is capped at the winner's
     * price plus the configured coefficient, multiplied by 100 and truncated by intValue.
     */
    public int computeWinPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal coefficient = AdConfigManager2.getInstance().getCoefficient();
        // 随机0.01-0.05
        double randomPrice = Math.random() * 5 + 1;
        double floor = Math.floor(randomPrice);
        double winPrice;
        double pendingPrice;
        // When called from onBidWin, winner is already set; the own-price fallback covers calls
        // made before any win.
        if (winner != null) {
            pendingPrice = winner.getPrice();
        } else {
            pendingPrice = this.getPrice();
        }
        // 价格竞胜（需要以高于竞败价格的低价值）
        double tempWinPrice = Math.min(this.getPrice() - floor * 0.01, pendingPrice + coefficient.doubleValue());
        // Worked example: own price 2.00 with floor 3 gives 1.97; winner price 1.50 with
        // coefficient 0.10 gives 1.60; the minimum, 1.60, becomes 160 cents.
        BigDecimal decimal = BigDecimal.valueOf(tempWinPrice).multiply(BigDecimal.valueOf(100));
        winPrice = decimal.intValue();
        // A negative minimum becomes 0 here: own price 0.01 with floor 5 gives -0.04, that is -4
        // cents, returned as 0.
        winPrice = Math.max(0, winPrice);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (int) winPrice;
    }

    /**
     * Runs prepareLoad before the subclass's onLoadFinished; loadAd below calls the hook without
     * that preparation step.
     */
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        onLoadFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** A bidding adapter's own load step is {@link #onLoadFinished()}. */
    @Override
    public void loadAd() {
        onLoadFinished();
    }

    /**
     * Called from onBidWin after winner and winPriceCents are set.
     */
    public abstract void onWinnerBound();

    /**
     * Called from both finishLoad and loadAd, so it may run on either path.
     */
    public abstract void onLoadFinished();

    /**
     * Called from onBidLose after loser and losePriceCents are set and before any loss report.
     */
    public abstract void onLoserBound();

}
