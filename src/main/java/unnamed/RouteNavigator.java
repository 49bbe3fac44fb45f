/*
 * Wraps ARouter navigation by building postcards from a path or URI string and launching them,
 * optionally with transition animations. Destinations that cannot be found go through onRouteLost,
 * which may record them as a Sensors Analytics event. Exceptions thrown while navigating are
 * caught and shown as a toast through ThreadUtils2. FeatureFlags.getToastShown decides whether the
 * toast shows the exception message or a fixed string, and whether lost routes are tracked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {
  /**
   * 跳转界面，携带当前跳转路由地址和上一次界面路由地址
   *
   * @param nowUrl 当前跳转路由地址
   * @param oldUrl 上一次界面路由地址
   */
  public static void navigateWithExtra(String nowUrl, String oldUrl) {
    // The destination path and extra keys come from StringDecoder.decode; the old URL, a true flag
    // and the new URL are attached, and navigation runs without a context or callback.
    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), oldUrl).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), nowUrl).navigation();
  }

  /**
   * desc:跳转通过路由（无过渡动画）
   *
   * @param uri     路由地址
   */
  public static void navigateToUri(String uri, Context context) {
    FeatureFlags.getToastShown();
    // A null or empty URI is ignored, so nothing is navigated, reported or shown.
    if (TextUtils.isEmpty(uri)) {
      return;
    }
    try {
      // onArrival does nothing, and onLost sends the missing destination to onRouteLost after the
      // default handling.
      ARouter.getInstance().build(Uri.parse(uri)).navigation(context, new NavCallback() {
        @Override
        public void onArrival(Postcard postcard) {
        }

        @Override
        public void onLost(Postcard postcard) {
          super.onLost(postcard);
          RouteNavigator.onRouteLost(postcard);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      // With the flag set the toast shows the exception message; otherwise it shows a fixed
      // string.
      if (FeatureFlags.getToastShown()) {
        ThreadUtils2.runOnMainImmediately(new Runnable() {
          @Override
          public void run() {
            ToastUtils2.show(context, e.getMessage());
          }
        });
      } else {
        ThreadUtils2.runOnMainImmediately(new Runnable() {
          @Override
          public void run() {
            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        });
      }
    }
  }

  /**
   * Shared by both navigation callbacks; lost routes only reach tracking through this method.
   */
  public static void onRouteLost(Postcard postcard) {
    trackLostRoute(postcard);
  }

  /**
   * 根据 Path 获取 Fragment
   *
   * @param fragmentPath 路由地址
   */
  public static Fragment getFragment(String fragmentPath) {
    // navigation() returns Object, so a path that resolves to something other than a Fragment
    // throws ClassCastException, while a null result is returned as null.
    return (Fragment) ARouter.getInstance().build(fragmentPath).navigation();
  }

  /**
   * desc:带参数，过渡路由
   *
   * @param uri        路由地址
   * @param it         Activity
   * @param enterAnim  过渡开始的动画
   * @param exitAnim   过渡结束的动画
   */
  public static void navigateWithTransition(String uri, Activity it, int enterAnim, int exitAnim) {
    FeatureFlags.getToastShown();
    if (TextUtils.isEmpty(uri)) {
      return;
    }
    try {
      // The enter and exit animations are attached to the postcard before navigating from the
      // given Activity.
      ARouter.getInstance().build(Uri.parse(uri))
          .withTransition(enterAnim, exitAnim)
          .navigation(it, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
              super.onLost(postcard);
              RouteNavigator.onRouteLost(postcard);
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
      // The toast uses the application context rather than the Activity; both this and e are
      // effectively final, which lets the Runnables capture them.
      Context mContext = it.getApplicationContext();
      if (FeatureFlags.getToastShown()) {
        ThreadUtils2.runOnMainImmediately(new Runnable() {
          @Override
          public void run() {
            ToastUtils2.show(mContext, e.getMessage());
          }
        });
      } else {
        ThreadUtils2.runOnMainImmediately(new Runnable() {
          @Override
          public void run() {
            ToastUtils2.show(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        });
      }
    }
  }

  /**
   * 统计
   *
   * @param postcard 未找到的路由
   */
  private static void trackLostRoute(Postcard postcard) {
    Uri uri = postcard.getUri();
    // Tracking runs only when the toast flag is off and the postcard has a URI, so a lost route is
    // either reported here or skipped, depending on the flag.
    if (!FeatureFlags.getToastShown() && uri != null) {
      try {
        JSONObject properties = new JSONObject();
        // The event carries the lost URI as a string plus a second fixed property.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
