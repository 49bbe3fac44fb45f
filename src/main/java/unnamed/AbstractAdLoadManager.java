package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdChain implements Observer {

    public boolean autoLoadEnabled;

    public boolean preloadMode;

    public AdChain childChain;

    public boolean biddingEnabled;

    public AdLoader activeLoader;

    private static final int MAX_CHAIN_LENGTH = 25;

    public static final int MSG_LOADER_TIMEOUT = 1;

    public static final int NOT_SET = -1;

    private LifecycleCallback lifecycleCallback;

    public AdWaterfallLoader waterfallLoader;

    private AdLoader pendingLoader;

    private AdLoader lastLoader;

    private double maxEcpm = -1;

    private boolean destroyed = false;

    public boolean fillSucceeded = false;

    public boolean adShown;

    private boolean timedOut;

    private boolean callbackDelivered;

    public boolean loading;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<AdLoader, Boolean> loaderStatus = new HashMap<>();

    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == MSG_LOADER_TIMEOUT) {
                AdLoader adLoader = (AdLoader) msg.obj;
                AbstractAdLoadManager.getLoaderStatus(AbstractAdLoadManager.this).put(adLoader, true);
                AppLogger.logInfo(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683279L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    public AbstractAdLoadManager(CacheConfig2 config) {
        super(config);
    }

    private void processCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loaderNow = getLoaderNow();
        if (loaderNow != null) {
            if (loaderNow.hasLoaded() || loaderNow.isLoadPending()) {
                switchLoader(loaderNow, this.activeLoader);
            }
            loaderNow.stopLoad();
        }
        String loaderInfo = "";
        if (loaderNow != null) {
            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, hasPriority);
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);

        onEmpty();
        tryFillWith(loaderNow);
        AdLoader loaderNow2 = getLoaderNow();
        String loaderInfo2 = "";
        if (loaderNow2 != null) {
            loaderInfo2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow2.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow2.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo2, hasPriority);
        ThreadHelper.postToMainThread(()->{
            reportAdLoaded2();
        });
        autoLoadEnabled = true;
        if (adSlot != null) adSlot.dispatchToPool(channelName);
        String loaderInfo3 = "";
        AdLoader currentLoader = getLoaderNow();
        if (currentLoader != null) {
            loaderInfo3 = currentLoader.getAdPositionId();
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo3 + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader curr = head;
        AdLoader best = null;
        if (curr == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683280L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (curr != null) {
            if (isReadyToShow(curr)) {
                if (best == null && curr.ecpm instanceof Double || (curr.ecpm != null && curr.ecpm > best.ecpm)) {
                    best = curr;
                }
            }
            curr = curr.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void notifyAdLoaded(AdLoader currLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        if (eventListener != null) eventListener.onAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleAdMessage(AdLoader currLoader) {
        long startTime = System.currentTimeMillis();
        Message timeoutMsg = Message.obtain(this.timeoutHandler, MSG_LOADER_TIMEOUT, currLoader);
        this.timeoutHandler.sendMessageDelayed(timeoutMsg, this.timeoutMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markLoaderActive(AdLoader currLoader) {
        long startTime = System.currentTimeMillis();
        currLoader.setActive(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True when every loader in the chain (up to MAX_CHAIN_LENGTH) has finished and none succeeded
    private boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        AdLoader l = head;
        int i = MAX_CHAIN_LENGTH;
        while (l != null && i > 0) {
            if (l.loadFinished) {
                if (l.loadSucceeded) {
                    long elapsed2 = System.currentTimeMillis() - startTime;
                    if (elapsed2 > 1705386683280L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1705386683280L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            i--;
            l = l.getNextLoader();
        }
        if (i == 0) {
            if (AppLogger.isEnabled()) {
                AppLogger.logDebugWithThrowable(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
