/*
 * Maps one ad layout onto the view slots BannerViewBase asks for. Each getter looks up one child
 * of rootView by id, or returns null where the layout has no such slot (text and logo).
 * bindIconView adds a step to the base binding: it sizes a spacer view to the device's status bar
 * height. Every method wraps its work in the same elapsed-time check, which prints only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BannerViewBase {


    public InteractionAdViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids used by the other getters are looked up in this layout. Changing it means
        // checking that each of those ids still exists there.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the subtitle view.
        TextView subTitleView = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * This layout has no separate body text slot, so callers get null and must handle it.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot returns the close button view, so anything the base class binds
        // as the action lands on that button.
        View closeButton = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // The advertiser slot reuses the action-text view.
        TextView view = rootView.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no logo slot in this layout, so callers must handle null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot returns the ad tag view rather than a main image view.
        ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        // The method is declared @NonNull, so the click-button id must be present in the layout.
        long startTime = System.currentTimeMillis();
        View clickView = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The image style is fixed at 1, whatever the ad content.
        return 1;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // The base binding runs first; the status-bar spacer is adjusted after it.
        super.bindIconView();
        View tvStatusBar = rootView.findViewById(R.id.tv_status_bar);
        // tv_status_bar must exist in the layout and already carry layout params, or this
        // dereference throws.
        ViewGroup.LayoutParams layoutParams = tvStatusBar.getLayoutParams();
        // The params object is changed in place, so the new height applies at the view's next
        // layout pass.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
