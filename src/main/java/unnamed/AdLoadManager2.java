/*
 * Keeps one ad view holder per string key for a single Activity, creating it on first load through
 * the component manager's ad loader and reporting every loader event to a string callback as a
 * JSON object that holds the key and a numeric status code. Three maps keyed by the same string
 * share state: the holders, a loaded flag that turns true when setRetry fires, and runnables that
 * wait for a matching error code. showLoaded dispatches only after that flag is true, and
 * scheduleTask stores a runnable that setHeaders later runs once. The adShown flag and lastTime
 * are static, so every instance shares them, and reset() sets a pause flag that stops later
 * main-thread dispatches of this instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoadManager2 {
    private Activity activity;
    private HashMap<String, AdViewHolder> loaders = new HashMap<>();
    /**
     * Set to false on every load call and to true only by the setRetry callback; showLoaded
     * requires Boolean.TRUE, so a missing entry counts as not loaded.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Filled by deferTask, and emptied per key either when setHeaders runs the task on the
     * pending-task error code or when the reset callback drops it without running it.
     */
    private HashMap<String, Runnable> pendingTasks = new HashMap<>();
    private static final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static and shared by all instances: set true by the reset callback, and set false by
     * setListener or by a non-pending error in setHeaders.
     */
    private static boolean adShown;
    private static long lastTime = 0L;
    /**
     * Only reset() writes this field, and nothing in the class sets it back, so once true every
     * later dispatchLoad and deferTask returns without acting.
     */
    private boolean paused;

    public AdLoadManager2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null for a null request; otherwise returns the holder for the key, creating it on
     * the first call. One result object is captured by all callbacks of a new holder, so each
     * event overwrites the same status field before the object is serialized again.
     */
    public AdViewHolder load(final JSONObject jsonObject, final StringCallback callback) throws JSONException {
        if (jsonObject == null || loaders == null) {
            return null;
        }
        final String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        AdViewHolder viewHolder = loaders.get(key);
        // Runs on every call, including repeat calls for an existing holder, so showLoaded waits
        // for a fresh setRetry after each load.
        loadedFlags.put(key, false);
        boolean check = viewHolder == null;
        if (check) {
            AdLoaderManager3 loaderManager = new AdLoaderManager3();
            loaderManager.setActivity(activity);
            loaderManager.setKey(key);
            // Each override writes its own status code into result: setRetry 1, setUrl 2, enqueue
            // 3, reset 4, setHeaders with any other error 5, setListener 6, execute 7, clearCache
            // 8, setMethod 9, addParam 10.
            RequestBuilder3 listener = new RequestBuilder3() {
                @Override
                public void reset() {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Drops the queued task for this key without running it, so a later
                    // pending-task error finds nothing to run.
                    if (pendingTasks.get(key) != null) {
                        pendingTasks.remove(key);
                    }
                    // A JSONException is only printed, so the callback is not invoked for that
                    // event.
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adShown = true;
                    // Tracking runs only when the config text starts with the decoded prefix, and
                    // it reads the holder from the map at call time.
                    if (AdConfig8.configText33.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().trackShow(loaders.get(key));
                        SensorsMustangAD.Companion.getInstance().trackExposure(loaders.get(key));
                        SensorsMustangAD.Companion.getInstance().trackShowWithPosition(loaders.get(key), key);
                    }
                }

                @Override
                public void execute() {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setListener() {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only when an ad is marked shown does this clear the shared flag and record
                    // the current time; repeated events leave lastTime unchanged.
                    if (isAdShown()) {
                        setAdShown(false);
                        setLastTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void clearCache() {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setHeaders(ErrorInfo errorInfo) {
                    // The superclass handling runs before the code check.
                    super.setHeaders(errorInfo);
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // On the pending-task code the stored runnable runs once and is removed, and
                    // the callback receives no status; every other code reports 5 and clears the
                    // shared shown flag.
                    if (errorInfo.getCode() == ComponentManager.Companion.getInstance().getAdErrorCodes().getPendingTaskCode()) {
                        Runnable task = pendingTasks.get(key);
                        if (task != null) {
                            task.run();
                            pendingTasks.remove(key);
                        }
                    } else {
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setAdShown(false);
                    }
                }

                @Override
                public void enqueue() {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setUrl(String url) {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setRetry() {
                    // The flag is set before the callback, so a showLoaded call made from inside
                    // the callback already sees the key as loaded.
                    loadedFlags.put(key, true);
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void addParam() {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setMethod() {
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Only size type 1 with both fractions present takes the sized path; -1 marks a
            // missing value, so an explicit -1 is treated as missing too. Example: width 0.5 on a
            // 1080 px wide screen gives a right edge of 540.
            int sizeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (sizeType == 1) {
                double width = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double height = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (width != -1 && height != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    loaderManager.setContainer(frameLayout);
                    // This branch stores the holder and returns early, so it skips the destroy
                    // call below.
                    viewHolder = ComponentManager.Companion.getInstance().getAdLoader().loadSizedAd(activity, jsonObject, listener);
                    final String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    loaders.put(key, viewHolder);
                    return viewHolder;
                }
            }
            // Reached when the size type is not 1 or either fraction is missing.
            viewHolder = ComponentManager.Companion.getInstance().getAdLoader().loadAd(loaderManager, listener);
            final String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            loaders.put(key, viewHolder);
        }
        // Runs for an existing holder and for one just created by the unsized path.
        viewHolder.destroy();
        return viewHolder;
    }

    /**
     * Returns true only for a non-empty key that has a holder, whatever getTitleView does; its
     * return value is ignored.
     */
    public boolean tryShow(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdViewHolder viewHolder = loaders.get(key);
            if (viewHolder != null) {
                viewHolder.getTitleView();
                final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors tryShow but calls getCoverView on the holder.
     */
    public boolean tryHide(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdViewHolder viewHolder = loaders.get(key);
            if (viewHolder != null) {
                viewHolder.getCoverView();
                final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value it was given, which allows the call to be used inside an expression.
     */
    public static boolean setAdShown(boolean adShown) {
        AdLoadManager2.adShown = adShown;
        return adShown;
    }

    public static boolean isAdShown() {
        return adShown;
    }

    public static long setLastTime(long lastTime) {
        AdLoadManager2.lastTime = lastTime;
        return lastTime;
    }

    public static long getLastTime() {
        return lastTime;
    }

    /**
     * Expects a non-null request; the dispatch is posted to the main thread only when a holder
     * exists and its loaded flag is true.
     */
    public void showLoaded(JSONObject jsonObject) throws JSONException {
        if (loaders == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing model field reads as 0, which dispatchLoad treats as a click rather than a
        // show.
        final int model = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdViewHolder viewHolder = loaders.get(key);
        if (viewHolder != null && Boolean.TRUE.equals(loadedFlags.get(key))) {
            ThreadUtils2.runOnMain(() -> dispatchLoad(model, jsonObject, viewHolder), false);
        }
    }

    /**
     * The pause check runs when the posted task runs, so a reset() between posting and running
     * cancels it.
     */
    private void dispatchLoad(int model, JSONObject jsonObject, AdViewHolder viewHolder) {
        if (paused) {
            return;
        }
        // Prefers the current top activity and falls back to the constructor's activity when none
        // is available.
        Activity act = ActivityUtils.getTopActivity();
        if (act == null) {
            act = activity;
        }
        if (model == 1) {
            ComponentManager.Companion.getInstance().getAdLoader().showAd(act, jsonObject, viewHolder);
        } else {
            viewHolder.onAdClick(act);
        }
    }

    /**
     * Ignored when the request is null or when no holder exists for its key; the runnable is then
     * not stored.
     */
    public void scheduleTask(JSONObject jsonObject, Runnable runnable) {
        if (jsonObject == null) {
            return;
        }
        if (loaders == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdViewHolder viewHolder = loaders.get(key);
        if (viewHolder != null) {
            ThreadUtils2.runOnMain(() -> deferTask(key, runnable, viewHolder), false);
        }
    }

    /**
     * Replaces any earlier runnable for the same key, so only the latest one can run, and resumes
     * the holder with the constructor's activity rather than the top one.
     */
    private void deferTask(String key, Runnable runnable, AdViewHolder viewHolder) {
        if (paused) {
            return;
        }
        pendingTasks.put(key, runnable);
        viewHolder.onResume(activity);
    }

    /**
     * One-way: it blocks later main-thread dispatches but leaves the maps and holders as they are.
     */
    public void reset() {
        paused = true;
    }

    /**
     * Returns the instance's own map, not a copy, so callers that change it change this manager's
     * state.
     */
    public static HashMap getLoaders(AdLoadManager2 adLoadManager2) {
        return adLoadManager2.loaders;
    }

    public static HashMap getLoadedFlags(AdLoadManager2 adLoadManager2) {
        return adLoadManager2.loadedFlags;
    }

    public static HashMap getPendingTasks(AdLoadManager2 adLoadManager2) {
        return adLoadManager2.pendingTasks;
    }
}
