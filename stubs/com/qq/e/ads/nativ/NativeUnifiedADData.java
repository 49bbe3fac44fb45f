// A stand-in for the GDT ad SDK's self-render ad, with data built from the request: the app draws it; the
// container it is bound to tells the listener when it is shown, its clickable views when it is clicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.StandInAd;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData extends StandInAd {
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId) { super(posId); }

    public String getTitle() { return "GDT ad " + posId; }
    public String getDesc() { return "GDT ad description " + posId; }
    public String getIconUrl() { return "https://example.invalid/gdt/icon/" + posId + ".png"; }
    public String getImgUrl() { return "https://example.invalid/gdt/image/" + posId + ".png"; }
    public List<String> getImgList() { return Collections.singletonList(getImgUrl()); }
    public boolean isAppAd() { return false; }
    public int getAdPatternType() { return AdPatternType.NATIVE_2IMAGE_2TEXT; }
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }

    public void setNativeAdEventListener(NativeADEventListener listener) { eventListener = listener; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> { if (eventListener != null) eventListener.onADClicked(); });
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (eventListener != null) eventListener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Video ads only; the stand-in's ads are image ads. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
        eventListener = null;
    }
}
