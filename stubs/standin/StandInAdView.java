// Part of the stand-ins for the four ad SDKs (CSJ/Pangle, GDT, Kuaishou, Baidu; none is served): the view a stand-in
// ad shows. It tells its ad when it is shown (attached to a window), clicked (a click on the view) and closed (a click
// on its close mark).
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandInAdView extends FrameLayout {
    public final TextView titleView;
    public final TextView closeView;
    private Runnable onShow;
    private Runnable onClose;
    private boolean shown;

    public StandInAdView(Context context, String title) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.BLACK);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        closeView.setOnClickListener(v -> close());
    }

    public StandInAdView onShow(Runnable r) { onShow = r; return this; }
    public StandInAdView onClick(Runnable r) { setOnClickListener(r == null ? null : v -> r.run()); return this; }
    public StandInAdView onClose(Runnable r) { onClose = r; return this; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            if (onShow != null) onShow.run();
        }
    }

    /** Closes the ad: leaves its parent and tells the ad. */
    public void close() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (onClose != null) onClose.run();
    }

    /** Runs onShow now if the view is in a window, else once when it is attached (native ads' show). */
    public static void whenShown(View view, Runnable onShow) {
        if (view.isAttachedToWindow()) {
            onShow.run();
            return;
        }
        view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the ad over the whole of an activity (full-screen, interstitial and reward ads). */
    public void showOver(android.app.Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
