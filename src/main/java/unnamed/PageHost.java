/*
 * Operations a host screen exposes to its page: closing and reloading, pull-to-refresh, showing
 * and hiding loading views, a tip count, switches for back, resume and pause, and reload-on-login
 * handling, and ad containers.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface PageHost {
    void close();
    Activity getActivity();

    void reload();
    void pullToRefresh();

    void showLoadingPage();
    void hideLoadingPage();
    void showLoadingDialog();
    void hideLoadingDialog();
    void onRefreshComplete();

    void updateTipStatus(int count);
    void enablePullToRefresh(boolean flag);
    void enableOnBackPressed(boolean flag);
    void enableOnResumeOnPause(boolean flag);
    void enableReloadWhenLogin(boolean flag);

    ViewGroup getNativeAdGroup();
    ViewGroup getBannerContainer();
}
