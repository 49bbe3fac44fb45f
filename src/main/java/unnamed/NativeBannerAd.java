/*
 * Renders a native ad's data into an inflated banner layout and hands the filled view to the ad
 * object for exposure and click tracking. The constructor inflates the subclass's layout and, when
 * an icon view exists, installs an image-loader listener. applyParams supplies fallback title and
 * description text, and setters record the shake flag, the display type and several boolean flags.
 * setNativeDate then reads that state: it fills description, title, icon, advertiser and logo
 * views through subclass getters, optionally adds a shake layer, tags the container and calls
 * setAdInfo, exposeAd and startTracking on the ad data. A getter returning null means the layout
 * has no such view, and every use skips it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeBannerAd implements NativeAdLayout {

    public static final boolean DISABLED = false;
    public static final boolean ENABLED = true;

    private Context context;

    /**
     * Written by setAllowClick; bigEndian is written by setCloseVisible and iconEnabled by
     * setAdVisible.
     */
    public boolean entrySize;
    private boolean shakeEnabled;
    public boolean iconEnabled;
    public boolean bigEndian;
    /**
     * Set by bindIconView when an icon view exists; setNativeDate passes the ad data to it through
     * setCallback.
     */
    public ProgressListener2 listener;
    /**
     * Fallback texts from applyParams, used by getDefaultText when the ad data lacks a title or
     * description.
     */
    private String title;
    private String description;
    /**
     * Only the value 51 matters here: with shake enabled and no shake container, it makes
     * setNativeDate overlay a shake layer.
     */
    private int displayType;

    public ViewGroup bannerContainer;
    // the inflated layout, read by the styles under these names
    public ViewGroup rootView, container, containerView, adContainer;

    public NativeBannerAd(Context context, ViewGroup wrapper) {
        // Keeps the application context, while inflation on the next line still uses the caller's
        // context.
        this.context = context.getApplicationContext();
        // attachToRoot is false, so wrapper only supplies layout params and the view is not added
        // to it; all five fields refer to the same inflated root. Subclass overrides of
        // getLayoutId run here, before the subclass's own field initializers.
        rootView = container = containerView = adContainer = bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), wrapper, false);
        // getIconView is called during construction, so its subclass override also runs before
        // subclass fields are initialized.
        bindIconView();
    }

    // Places the shake layer over the banner container once the container has been laid out.
    private void addShakeLayer() {
        // Like every method here, the body is bracketed by a start time, and the elapsed
        // milliseconds are printed with a decoded suffix when they exceed a fixed bound.
        long startMillis = System.currentTimeMillis();
        AppLogger.logDebug(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        ViewGroup container = getBannerContainer();
        // Deferred to the next layout pass because the measured size and position used below are
        // only valid after layout.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                // Removing the listener first makes it one-shot, so later layout passes do not add
                // further layers.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The layer goes into the container's parent, which must be a ViewGroup at this
                // point or the cast throws.
                ViewGroup rootLayout = (ViewGroup) container.getParent();

                View shakeLayer = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, rootLayout, false);
                // Sized to the container's measured width and height and then moved to its x and
                // y, so the layer exactly covers the banner.
                rootLayout.addView(shakeLayer, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                shakeLayer.setX(container.getX());
                shakeLayer.setY(container.getY());
                long deltaMillis = System.currentTimeMillis() - start;
                if (deltaMillis > 1705386683467L) {
                    System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long deltaMillis = System.currentTimeMillis() - startMillis;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses the ad's getDeviceModel value and falls back to the configured text when it is null or
     * empty.
     */
    private String resolveTitle(AbstractAdLoader<?> nativeAd) {
        long start = System.currentTimeMillis();
        String result = nativeAd.getDeviceModel();
        if (TextUtils.isEmpty(result)) {
            result = getDefaultText();
        }
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Uses the ad's getSlotId value, with the same fallback as resolveTitle.
     */
    private String resolveDescription(AbstractAdLoader<?> nativeAd) {
        long start = System.currentTimeMillis();
        String result = nativeAd.getSlotId();
        if (TextUtils.isEmpty(result)) {
            result = getDefaultText();
        }
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Prefers title and otherwise returns description, which may itself be null. With title null
     * and description "x", both resolve methods fall back to "x".
     */
    private String getDefaultText() {
        long start = System.currentTimeMillis();
        String result = !TextUtils.isEmpty(title) ? title : description;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns null by default, which sends setNativeDate to the overlay path or to no shake layer
     * at all.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    public void addIfNotNull(List<View> results, View ele) {
        long start = System.currentTimeMillis();
        if (ele != null) {
            results.add(ele);
        }
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setCloseVisible(boolean bigEndian) {
        long start = System.currentTimeMillis();
        this.bigEndian = bigEndian;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public ProgressListener2 getListener() {
        long start = System.currentTimeMillis();
        ProgressListener2 result = this.listener;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setListener(ProgressListener2 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context result = this.context;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Order of views: advertiser, banner container, logo, description, title, ad choice. Null
     * getters are skipped, and getLogoView returns null unless overridden.
     */
    public List<View> collectClickViews() {
        long start = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        addIfNotNull(views, getAdvertiserView());
        addIfNotNull(views, getBannerContainer());
        addIfNotNull(views, getLogoView());
        addIfNotNull(views, getDescriptionView());
        addIfNotNull(views, getTitleView());
        addIfNotNull(views, getAdChoiceView());
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return views;
    }

    public void setDisplayType(int displayType) {
        long start = System.currentTimeMillis();
        this.displayType = displayType;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Default null keeps the key-based title branch of setNativeDate from running.
     */
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void setAdVisible(boolean iconEnabled) {
        long start = System.currentTimeMillis();
        this.iconEnabled = iconEnabled;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setAllowClick(boolean entrySize) {
        long start = System.currentTimeMillis();
        this.entrySize = entrySize;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * A null or empty map leaves earlier values untouched, but a non-empty map missing a key
     * overwrites that field with null.
     */
    public void applyParams(Map<String, String> params) {
        long start = System.currentTimeMillis();
        if (null != params && params.size() > 0) {
            this.title = params.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
            this.description = params.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLogger.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + title + StringDecoder.decode(new byte[] {}, new byte[] {}) + description);
        }
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        long start = System.currentTimeMillis();
        // Unchecked cast: the caller's T must match the actual type of the inflated root.
        T result = (T) this.bannerContainer;
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Installs the listener only when the layout has an icon view, so listener can stay null.
     */
    public void bindIconView() {
        long start = System.currentTimeMillis();
        ImageView logoView = getIconView();
        if (null != logoView) {
            setListener(new NativeImageLoader(logoView));
        }
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> adData) {
        long start = System.currentTimeMillis();
        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Null ad data returns before any view is touched or any tracking starts.
        if (null == adData) {
            long deltaMillis = System.currentTimeMillis() - start;
            if (deltaMillis > 1705386683468L) {
                System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        TextView descriptionView = getDescriptionView();
        if (null != descriptionView) {
            descriptionView.setText(resolveDescription(adData));
        }
        TextView titleView = getTitleView2();
        if (null != titleView) {
            // The second title view is hidden entirely when getAdKey is empty and shown again
            // otherwise, so reused layouts do not keep stale visibility.
            String title = adData.getAdKey();
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }

        // A nonzero icon resource takes priority over the token URL; with neither present the
        // image view is hidden.
        if (adData.getIconRes() != 0) {
            ImageView logoView = getImageView();
            if (null != logoView) {
                logoView.setImageResource(adData.getIconRes());
            }
            ViewUtils.show(logoView);
        } else if (!TextUtils.isEmpty(adData.getAdToken())) {
            ImageView logoView = getImageView();
            if (null != logoView) {
                ImageLoader.getInstance().display(adData.getAdToken(), logoView, DisplayOptions2.defaultOptions());
            }
            ViewUtils.show(logoView);
        } else {
            ViewUtils.hide(getImageView());
        }
        TextView advertiserView = getAdvertiserView();
        if (null != advertiserView) {
            advertiserView.setText(adData.getDeviceMake());
        }
        TextView titleTextView = getTitleView();
        if (null != titleTextView) {
            titleTextView.setText(resolveTitle(adData));
        }
        if (null != listener) {
            listener.setCallback(adData);
        }
        // An existing shake container gets the layer inflated inside it; otherwise the overlay is
        // added only when displayType is 51.
        if (shakeEnabled) {
            ViewGroup shakeLayout = getShakeContainer();
            if (null != shakeLayout) {
                LayoutInflater.from(shakeLayout.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeLayout, true);
            } else if (displayType == 51) {
                addShakeLayer();
            }
        }
        ImageView groupLogo = getLogoView();
        if (null != groupLogo) {
            // Falls back to the first image URL when getDeviceInfo is empty; a null path makes the
            // view INVISIBLE, so it keeps its space in the layout.
            String localPath = adData.getDeviceInfo();
            if (TextUtils.isEmpty(localPath)) {
                List<String> imageUrls = adData.getImageUrls();
                if (null != imageUrls && imageUrls.size() > 0) {
                    localPath = imageUrls.get(0);
                }
            }

            if (localPath != null) {
                groupLogo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display(localPath, groupLogo, DisplayOptions2.defaultOptions());
            } else {
                groupLogo.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup nativeView = getBannerContainer();
        // Tags the root with its layout id and this renderer before the ad data receives the view.
        nativeView.setTag(R.id.tag_layout_id, getLayoutId());
        nativeView.setTag(R.id.tag_native_render, this);
        // Collected after all content is bound, using the same null-skipping getters.
        List<View> clickViews = collectClickViews();
        ViewGroup mediaView = getMediaContainer();
        // The renderer is attached first, then exposure runs on the root and media container, then
        // click tracking starts on the root with the collected views.
        adData.setAdInfo(this);
        adData.exposeAd(nativeView, mediaView);
        adData.startTracking(nativeView, clickViews);
        long deltaMillis = System.currentTimeMillis() - start;
        if (deltaMillis > 1705386683468L) {
            System.out.println(deltaMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
