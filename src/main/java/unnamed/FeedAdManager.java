/*
 * Manages feed ad slots shown over a FeedAdContainerView, each keyed by a slot id read from a JSON
 * config. loadAd creates an AdViewHolder for a slot, or reuses the existing one, and passes it a
 * request callback object. Each method of that object writes a numeric code into one shared result
 * JSON and sends it to a StringCallback; on success it also adds the loader's view to the
 * container and later reports its size in dp. showSlot, hideSlot, refreshSlot and updateLayout
 * find the holder by the same slot id, and updateLayout moves a slot only after a successful load
 * has marked it loaded. After destroy, the destroyed flag makes refreshes, layout updates and the
 * success and url callbacks return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description FeedAd 广告管理
 */
public class FeedAdManager {
    /**
     * Host view for all slot views; destroy sets it to null, and the success callback then returns
     * before adding any view.
     */
    private FeedAdContainerView container;
    private Activity activity;
    /**
     * One holder per slot id; entries are added only in loadAd and removed only by destroy, which
     * clears the map.
     */
    private HashMap<String, AdViewHolder> slots = new HashMap<>();
    /**
     * Window coordinates of the container in px, x then y, read once in the constructor and added
     * to every offset in updateLayout.
     */
    private final int[] location;
    /**
     * Set only by destroy and never reset, so a destroyed manager stays inert for refreshes,
     * layout updates and load results.
     */
    private boolean destroyed;
    /**
     * Per-slot loaded state: loadAd sets false at the start of each load, and the success callback
     * sets true; a missing entry counts as not loaded.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Last transparent value sent through updateLayout for each slot, used when a slot's view is
     * removed; a missing entry counts as false.
     */
    private HashMap<String, Boolean> transparentFlags = new HashMap<>();

    private final static String lookupKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * The window position is captured here and not refreshed, so later layout offsets are measured
     * from where the container was at construction.
     */
    public FeedAdManager(FeedAdContainerView view, Activity activity) {
        this.container = view;
        this.activity = activity;
        location = new int[2];
        view.getLocationInWindow(location);
    }

    /**
     * Returns true only when the config is non-null, the slot id is non-empty and a holder exists;
     * optString returns an empty string for a missing key, so an absent id fails the isEmpty
     * check.
     */
    public boolean showSlot(JSONObject config) {
        if (config == null) return false;
        String slotId = config.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        if (!TextUtils.isEmpty(slotId)) {
            AdViewHolder holder = slots.get(slotId);
            if (holder != null) {
                holder.show();
                String content = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors showSlot but hides the holder, with the same true/false rules.
     */
    public boolean hideSlot(JSONObject config) {
        if (config == null) return false;
        String slotId = config.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        if (!TextUtils.isEmpty(slotId)) {
            AdViewHolder holder = slots.get(slotId);
            if (holder != null) {
                holder.hide();
                String content = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                return true;
            }
        }
        return false;
    }

    /**
     * Detaches the slot's view from the container, then releases the holder; the holder stays in
     * the slots map, so later calls still find it.
     */
    public void refreshSlot(JSONObject config) {
        if (destroyed || slots == null) return;
        String slotId = config.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        AdViewHolder holder = slots.get(slotId);
        if (holder != null) {
            ViewGroup viewGroup = holder.getAdLoader().getContainerView();
            boolean trans = false;
            // The null check comes first because unboxing a missing Boolean would throw a
            // NullPointerException.
            Boolean storedFlag = transparentFlags.get(slotId);
            if (storedFlag != null) trans = storedFlag;
            container.removeAdView(viewGroup, trans);
            holder.release();
        }
    }

    /**
     * The flag is set before the container is cleared so that callbacks arriving during or after
     * teardown return early.
     */
    public void destroy() {
        destroyed = true;
        if (container != null) container.removeAllViews();
        container = null;
        if (slots != null) slots.clear();
    }

    public void updateLayout(JSONObject layout) {
        if (layout == null) return;

        // Offsets arrive in dp and are rounded to px; for example 10dp at density 2 becomes 20px.
        int left = DisplayUtils.dpToPxRounded((float) layout.optDouble(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )));
        int top = DisplayUtils.dpToPxRounded((float) layout.optDouble(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )));
        String slotId = layout.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        boolean transparent = layout.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        boolean smooth = layout.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        // Stored before the loaded check, so a transparency value sent while a load is still
        // pending is kept for later removals.
        transparentFlags.put(slotId, transparent);

        AdViewHolder holder = slots.get(slotId);
        // Boolean.TRUE.equals treats a missing entry the same as false, so the slot is not moved
        // until its load succeeds.
        if (holder == null || !Boolean.TRUE.equals(loadedFlags.get(slotId))) return;

        if (destroyed) return;
        AdLoaderManager3 loaderManager = holder.getAdLoader();
        if (loaderManager == null) return;
        ViewGroup viewGroup = loaderManager.getContainerView();
        if (viewGroup == null) return;

        // Offsets are relative to the container; for example left 20px and top 50px with location
        // (0, 100) place the view at (20, 150).
        container.updateAdPosition(viewGroup, left + location[0], top + location[1], transparent, smooth);
    }

    /**
     * Returns null when the config or activity is missing; otherwise returns the slot's holder.
     * Writing the slot id into the result can throw JSONException.
     */
    public AdViewHolder loadAd(JSONObject config, StringCallback callback) throws JSONException {
        if (config == null || activity == null) return null;
        String slotId = config.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Width in px; zero or less later means the view matches the parent width.
        int width = DisplayUtils.dpToPxRounded((float) config.optDouble(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )));
        // One object is shared by every callback below; each put overwrites its key, so each
        // report carries the slot id plus the latest code and sizes.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), slotId);

        AdViewHolder holder = slots.get(slotId);
        // Reset on every load, including reloads of an existing slot, so updateLayout ignores the
        // slot until this load succeeds.
        loadedFlags.put(slotId, false);
        if (holder == null) {
            // This local FrameLayout hides the container field only inside this block; setLeft and
            // setRight give it a width before any layout pass.
            FrameLayout container = new FrameLayout(activity);
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }
            AdLoaderManager3 loaderManager = new AdLoaderManager3();
            loaderManager.setActivity(activity);
            loaderManager.setSlotId(slotId);
            loaderManager.setContainer(container);
            // The ad provider builds the holder around the loader, and the map keeps it so later
            // loads of the same slot reuse it.
            holder = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(loaderManager);
            slots.put(slotId, holder);

            String content = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + slotId;
        }
        // Effectively final copy that can be captured by the callback and the lambdas below.
        int finalWidth = width;

        // Which of these methods runs, and when, is decided by the holder; each one reports
        // through the same result and callback.
        holder.dispatchEvent(new RequestBuilder3() {
            @Override
            public void setRetry() {
                // Marks the slot loaded, reports code 1 at once, then attaches the view and
                // reports its size once it is known.
                if (destroyed) return;
                loadedFlags.put(slotId, true);
                try {
                    result.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 1);
                } catch (JSONException e) {
                }

                String content = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String content2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                // This first report goes out before the view is attached, so it carries no size
                // yet.
                if (callback != null) callback.onResult(result.toString());

                AdViewHolder holder = slots.get(slotId);
                if (holder != null) {
                    AdLoaderManager3 loaderManager = holder.getAdLoader();
                    // Refers to the container field, because the local FrameLayout is out of
                    // scope; after destroy the code stops here, after the callback has already
                    // fired.
                    if (container == null) return;
                    if (loaderManager != null) {
                        ViewGroup viewGroup = loaderManager.getContainerView();
                        if (viewGroup != null) {
                            container.addAdView(finalWidth, viewGroup);
                            viewGroup.removeAllViews();
                            ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
                            // For example a width of 600px keeps 600, while 0 gives MATCH_PARENT.
                            lp.width = finalWidth > 0 ? finalWidth : ViewGroup.LayoutParams.MATCH_PARENT;
                            viewGroup.setLayoutParams(lp);
                            holder.onAdClick(activity);

                            // Posted so the height is read on a later pass of the message loop,
                            // after the view has been added to the container.
                            viewGroup.post(() -> {
                                try {
                                    result.put(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ), 9);
                                    result.put(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ), DisplayUtils.pxToDpRounded(finalWidth));

                                    // A height of zero or less means the view has not been laid
                                    // out yet, so the report waits for the next global layout.
                                    int height = viewGroup.getHeight();
                                    if (height <= 0) {
                                        // 高度未知时等布局完成后再回报
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        );
                                        String content3 = StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        );
                                        // Reports the laid-out height in dp with code 9, then
                                        // removes itself so it fires only once.
                                        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
                                            final int laidOutHeight = viewGroup.getHeight();
                                            try {
                                                result.put(StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ), 9);
                                                result.put(StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ), DisplayUtils.pxToDpRounded(laidOutHeight));
                                                StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                );
                                                String content4 = StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + slotId + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + finalWidth + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + laidOutHeight;
                                                if (callback != null) callback.onResult(result.toString());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The listener finds itself through the view's tag,
                                            // because the lambda cannot refer to its own variable
                                            // while it is being defined.
                                            Object lastTag = viewGroup.getTag();
                                            if (lastTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) lastTag);
                                                viewGroup.setTag(null);
                                            }
                                        };
                                        // Removes any listener left pending by an earlier load of
                                        // the same view, so at most one stays registered at a
                                        // time.
                                        Object oldTag = viewGroup.getTag();
                                        if (oldTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldTag);
                                        }
                                        viewGroup.setTag(layoutListener);
                                        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                                    } else {
                                        // Height is already known, so it is reported at once; for
                                        // example 300px at density 2 is reported as 150dp.
                                        result.put(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ), DisplayUtils.pxToDpRounded(height));
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        );
                                        String content4 = StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + slotId + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + finalWidth + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + height;
                                        if (callback != null) callback.onResult(result.toString());
                                    }
                                } catch (JSONException ignored) {
                                }
                            });
                        }
                    }
                }
            }

            // Reports code 4 without checking destroyed, so it can still reach the callback after
            // destroy.
            @Override
            public void clearCache() {
                try {
                    result.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.onResult(result.toString());
                String content = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String content2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }

            // Reports code 3; like clearCache, it runs even after destroy.
            @Override
            public void enqueue() {
                try {
                    result.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.onResult(result.toString());
                String content = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String content2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }

            // Reports code 2 unless the manager is destroyed; the url only goes into an unused
            // local string.
            @Override
            public void setUrl(String url) {
                if (destroyed) return;

                try {
                    result.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.onResult(result.toString());
                String content = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String content2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + url;
            }

            // Reports code 6, then detaches the slot's view using the stored transparent flag;
            // unlike refreshSlot, it does not release the holder.
            @Override
            public void setListener() {
                try {
                    result.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), 6);
                } catch (JSONException ignored) {
                }
                if (callback != null) callback.onResult(result.toString());
                String content = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String content2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );

                AdViewHolder holder = slots.get(slotId);
                if (holder == null) return;
                ViewGroup viewGroup = holder.getAdLoader().getContainerView();
                boolean trans = false;
                Boolean storedFlag = transparentFlags.get(slotId);
                if (storedFlag != null) trans = storedFlag;
                container.removeAdView(viewGroup, trans);
            }
        });
        holder.destroy();
        return holder;
    }


}
