/*
 * When the top view is a CoordinatorLayout, turns off nested scrolling on the held content view
 * and reports the app bar's expanded or collapsed state to a listener on each offset change. Any
 * error during this setup is swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorScrollHelper {

  public static void disableNestedScrollAndListen(View topView, ContentViewHolder contentViewHolder, StateChangeListener stateChangeListener) {
    try {
      if (topView instanceof CoordinatorLayout) {
        contentViewHolder.getContentView().setEnableNestedScroll(false);
        attachOffsetListeners((ViewGroup) topView, stateChangeListener);
      }
    } catch (Throwable ex) {
      // best effort: failures while adjusting the layout are ignored
    }
  }

  private static void attachOffsetListeners(ViewGroup parent, StateChangeListener stateChangeListener) {
    // Walks the direct children from last to first and registers a listener on each AppBarLayout
    // it finds; app bars nested deeper in the tree are not reached.
    for (int i = parent.getChildCount() - 1; i >= 0; i--) {
      View child = parent.getChildAt(i);
      if (child instanceof AppBarLayout) {
        AppBarLayout appBarLayout = (AppBarLayout) child;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
          @Override
          public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            // The offset is 0 when fully expanded and falls to minus the total scroll range when
            // fully collapsed, e.g. range 200 with offset -200 is collapsed, while -100 is neither
            // expanded nor collapsed.
            boolean isExpanded = offset >= 0;
            boolean isCollapsed = appBarLayout.getTotalScrollRange() + offset <= 0;
            stateChangeListener.onStateChanged(isExpanded, isCollapsed);
          }
        });
      }
    }
  }


}
