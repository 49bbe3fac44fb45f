/*
 * Extends a native banner so that, once ad data is set, its call-to-action view becomes visible
 * and closes the banner when tapped. A tap hides the banner container, and in some cases its
 * parent too. It then tells the request's listener the ad closed and reports the click to the
 * Sensors Data auto-track helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class AdContainerView extends NativeBannerAd {
  public AdContainerView(Context context, ViewGroup bannerContainer) {
    super(context, bannerContainer);
  }

  @SensorsDataInstrumented
  private void handleClick(AbstractAdLoader adReq, View view) {
    long startTime=System.currentTimeMillis();
    ViewGroup parentContainer = (ViewGroup) bannerContainer.getParent();
    if (parentContainer != null) {
      try {
        String parentName = parentContainer.getClass().getName();
        // The parent is hidden only when its runtime class name equals one of four decoded names.
        // Any exception while checking or hiding is swallowed, so the close still goes ahead.
        if (StringDecoder.decode(new byte[]{},
          new byte[]{}).equals(parentName) ||
          StringDecoder.decode(new byte[]{},
            new byte[]{}).equals(parentName) ||
          StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentName) ||
          StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentName)) {
          ViewUtils.hide(parentContainer);
        }
      } catch (Exception e) {
        // Ignore hiding exceptions
      }
    }
    try {
      ViewUtils.hide(bannerContainer);
    } catch (Exception e) {
      // Ignore hiding exceptions
    }

    // Both hide steps catch their own exceptions, so the close callback still fires when hiding
    // fails.
    AdListener listener = adReq.getAdListener();
    if (listener != null) {
      listener.onAdClosed();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    long endTime=System.currentTimeMillis();
    long costTime=endTime-startTime;
    // The elapsed time is printed only when it exceeds this constant.
    if(costTime>1705386683467L){
      System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
  }

  @Override
  public void setNativeDate(AbstractAdLoader<?> adReq) {
    long startTime=System.currentTimeMillis();
    super.setNativeDate(adReq);
    View bannerAdview = getCallToActionView();
    // With a null request or no call-to-action view, no click handler is attached and the view's
    // visibility is not changed here.
    if (adReq != null && bannerAdview != null) {
      bannerAdview.setVisibility(View.VISIBLE);
      bannerAdview.setOnClickListener(view -> handleClick(adReq, view));
    }
    long endTime=System.currentTimeMillis();
    long costTime=endTime-startTime;
    if(costTime>1705386683467L){
      System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
  }

}
