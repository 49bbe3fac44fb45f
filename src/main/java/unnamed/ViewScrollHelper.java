/*
 * Static helpers: one tells whether a view's type scrolls its own content, the other scrolls a
 * list view by a pixel amount.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Scrolling of content views.
 */
public class ViewScrollHelper {

    /** Whether the view scrolls its own content (its children are then not searched for a scrollable one). */
    public static boolean isScrollBlocked(View view) {
        // Matches by type only. A ScrollView that cannot scroll any further still counts, and so
        // does any view that implements NestedScrollingChild.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    public static void scrollAbsListBy(AbsListView listView, int y) {
        // AbsListView.scrollListBy is available from API level 19.
        listView.scrollListBy(y);
    }
}
