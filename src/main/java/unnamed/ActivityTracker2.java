/*
 * Keeps a single process-wide record of live activities, fed by Android lifecycle callbacks once
 * init registers it with the Application. onActivityCreated appends to the tail of a LinkedList
 * and onActivityDestroyed removes, so the list stays in creation order and holds only activities
 * not yet destroyed. getTopActivity reads the tail, and exitApp drains the list. getAppContext
 * returns the application context saved by init, and stays null until init has run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ActivityTracker2 instance = new ActivityTracker2();
    private LinkedList<Activity> activities = new LinkedList<>();
    private Context appContext;

    // 获取ActivityTracker的单例实例
    public static ActivityTracker2 getInstance() {
        return instance;
    }

    // 初始化ActivityTracker
    public void init(Context appContext) {
        ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(getInstance());
        // Stores the application context, not the caller's, so a passed Activity is not held here;
        // calling init twice registers the callbacks twice, though the contains check in
        // onActivityCreated keeps duplicates out of the list.
        this.appContext = appContext.getApplicationContext();
    }

    // 获取应用程序的上下文
    public Context getAppContext() {
        return this.appContext;
    }

    // 完全退出应用程序
    public void exitApp() {
        // 循环遍历栈中所有的Activity并将其全部结束
        while (!activities.isEmpty()) {
            // pop removes from the head, so activities finish oldest first; ones already finishing
            // are only dropped from the list.
            Activity activity = activities.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // 退出应用程序
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 获取最后创建的Activity
    public Activity getTopActivity() {
        if (!activities.isEmpty()) {
            // The tail is the most recently created activity still alive, not necessarily the
            // resumed one, since the resume callback records nothing; an empty list gives null.
            return activities.getLast();
        }
        return null;
    }

    // Activity生命周期回调方法--创建
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The contains check keeps an activity from being listed twice if its creation is reported
        // more than once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    // Activity生命周期回调方法--开始
    @Override
    public void onActivityStarted(Activity activity) {
    }

    // Activity生命周期回调方法--恢复
    @Override
    public void onActivityResumed(Activity activity) {
    }

    // Activity生命周期回调方法--暂停
    @Override
    public void onActivityPaused(Activity activity) {
    }

    // Activity生命周期回调方法--停止
    @Override
    public void onActivityStopped(Activity activity) {
    }

    // Activity生命周期回调方法--保存实例状态
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    // Activity生命周期回调方法--销毁
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal is by equality; an activity that was never added, such as one created before
        // init, is ignored.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
