// A stand-in for the GDT ad SDK's express (template) ad view, built from the request: render() answers
// through the loader's listener; the view tells it when it is shown, clicked and closed.
package com.qq.e.ads.nativ;

import standin.StandInAdView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StandInAd;

import java.util.Map;

public class NativeExpressADView extends StandInAdView {
    private final StandInAd ad;
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context, "GDT express " + posId);
        this.ad = new StandInAd(posId);
        this.listener = listener;
        onShow(() -> { if (this.listener != null) this.listener.onADExposure(this); });
        onClick(() -> { if (this.listener != null) this.listener.onADClicked(this); });
        onClose(() -> { if (this.listener != null) this.listener.onADClosed(this); });
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onRenderSuccess(this); });
    }

    public AdData getBoundData() { return ad; }
    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }
    public void sendWinNotification(int price) { ad.sendWinNotification(price); }
    public void sendLossNotification(int price, int reason, String winner) { ad.sendLossNotification(price, reason, winner); }

    public void destroy() {
        listener = null;
    }
}
