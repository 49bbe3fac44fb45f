/*
 * Keeps a process-wide record of open activities in a stack, filled by pushActivity and trimmed by
 * removeActivity, plus a separately set current activity. The title and screen-URL getters read
 * the top entry or the one just below it. They return an empty string unless at least two
 * activities are stacked and that entry has the needed type. setCurrentActivity notifies the
 * single registered listener. release drops the stack, so the getters return empty or null until
 * the next push creates a new one.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

/**
 * <pre>
 *     desc   : Activity堆栈管理
 * </pre>
 */
public class ActivityStackManager {

    private static final String EMPTY_TITLE = "";
    /**
     * Created eagerly when the class loads, so getInstance normally returns this object without
     * building another.
     */
    private static ActivityStackManager instance = new ActivityStackManager();
    /**
     * Activity栈.
     */
    private Stack<Activity> activityStack = new Stack<>();
    /**
     * Tracked apart from activityStack: only setCurrentActivity sets it, and neither
     * removeActivity nor release clears it.
     */
    private Activity currentActivity;
    private ActivityChangeListener listener;

    private ActivityStackManager() {
    }

    /**
     * 获取单一实例
     *
     * @return ActivityStackManager
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 获取栈顶界面标题
     *
     * @return 栈顶界面标题（空为主app页面或activityStack为空）
     */
    public String getTopTitle() {
        String topTitle = "";
        // size() > 1 means a lone stacked activity yields an empty title; with two stacked, the
        // second one's title is returned if it is a BaseActivity with a non-null title.
        if (null != activityStack && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.lastElement();
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                if (null != baseActivity.getTitle()) {
                    topTitle = (String) baseActivity.getTitle();
                }
            }
        }
        return topTitle;
    }

    /**
     * A null activity is ignored, so the listener fires only for a non-null activity, even one
     * equal to the current one.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            this.currentActivity = activity;
            if (listener != null) {
                listener.onActivityChanged();
            }
        }
    }

    public void setListener(ActivityChangeListener changeListener){
        this.listener = changeListener;
    }

    public Activity getCurrentActivity(){
        return currentActivity;
    }

    /**
     * 获取上一个页面的标题
     *
     * @return 上一个页面的标题（空为主app页面或activityStack为空）
     */
    public String getPreviousTitle() {
        String previousTitle = "";
        if (null != activityStack && !activityStack.empty() && activityStack.size() > 1) {
            // size() - 2 is the entry just below the top; for a stack [A, B, C] this reads B.
            Activity activity = activityStack.get(activityStack.size() - 2);
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                if (null != baseActivity.getTitle()) {
                    previousTitle = (String) baseActivity.getTitle();
                }
            }
        }
        return previousTitle;
    }

    /**
     * 释放
     */
    public void release() {
        // With the field null, the title and URL getters return an empty string, getTopActivity
        // returns null and removeActivity does nothing; pushActivity later builds a fresh stack.
        this.activityStack = null;
    }

    /**
     * 获取栈顶界面的ScreenUrl
     * @return 栈顶界面的ScreenUrl（空为主app页面、activityStack为空）
     */
    public String getTopScreenUrl() {
        String topScreenUrl = "";
        if (null != activityStack && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.lastElement();
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker autoTracker = (ScreenAutoTracker) activity;
                topScreenUrl = autoTracker.getScreenUrl();
            }
        }
        return topScreenUrl;
    }

    /**
     * 获取上一个页面的ScreenUrl
     * @return 上一个页面的ScreenUrl（空为主app页面、activityStack为空）
     */
    public String getPreviousScreenUrl() {
        String previousScreenUrl = "";
        if (null != activityStack && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.get(activityStack.size() - 2);
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker autoTracker = (ScreenAutoTracker) activity;
                previousScreenUrl = autoTracker.getScreenUrl();
            }
        }
        return previousScreenUrl;
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        Activity activity = null;
        // Unlike the title and URL getters, this needs only one entry, so a single stacked
        // activity is returned.
        if (null != activityStack && !activityStack.empty() && activityStack.size() > 0) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * 从堆栈中移除指定的Activity
     *
     * @param activity activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            // Stack.remove(Object) deletes the first entry matching by equals, wherever it sits,
            // not only the top.
            activityStack.remove(activity);
        }
    }

    /**
     * 添加Activity到堆栈中
     */
    public void pushActivity(Activity activity) {
        // Null activities are skipped; a stack dropped by release is recreated here before the
        // push.
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.push(activity);
        }
    }

    /**
     * Registered through setListener; only one listener is kept, and each call replaces the
     * previous one.
     */
    public interface ActivityChangeListener{

        void onActivityChanged();
    }
}
