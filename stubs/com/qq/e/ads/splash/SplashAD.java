// A stand-in for the GDT ad SDK's splash, built from the request: fetchAdOnly answers (on the main thread)
// through the caller's listener; shown in a container it ticks down and is dismissed at the end of its
// countdown or when skipped (its close mark), and tells the listener of clicks.
package com.qq.e.ads.splash;

import standin.StandInAdView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

public class SplashAD extends StandInAd {
    public static final long COUNTDOWN_MILLIS = 5000;
    private final Context context;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "position id is empty"));
            } else {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
        });
    }

    public void showAd(ViewGroup container) {
        StandInAdView view = new StandInAdView(context, "GDT splash " + posId);
        view.onShow(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(COUNTDOWN_MILLIS);
            handler.postDelayed(view::close, COUNTDOWN_MILLIS);
        }).onClick(listener::onADClicked).onClose(() -> {
            if (!dismissed) {
                dismissed = true;
                listener.onADDismissed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
