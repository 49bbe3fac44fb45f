/*
 * Abstract holder of the reporter, request session and cache file for one ad display; subclasses
 * only supply the dialog. The setters must run before showAd, release or reportCache, because
 * those methods dereference session, reporter and cacheFile.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

/**
 * 广告展示任务
 */
public abstract class AdShowTask {

    /**
     * 事件上报器
     */
    public AdEvent reporter;
    //请求会话
    public RequestBuilder session;
    //缓存文件
    public File cacheFile;

    /**
     * 显示广告
     */
    public final void showAd() {
        // The listener is optional, but showAd still records the reporter's version as ignored
        // when there is none.
        if (session.getListener() != null) {
            session.getListener().onData(reporter);
        }
        IgnoredVersionStore.addIgnoredVersion(reporter.getVersion());
    }

    /**
     * 释放资源
     */
    public final void release() {
        if (session.getListener() != null) {
            session.getListener().onCancel();
        }
    }

    /**
     * 在顶层 Activity 上展示缓存文件
     */
    public final void reportCache() {
        // Hands the tracker's top Activity and the cache file's absolute path to the session's
        // loader.
        session.getAdLoader().loadAd(ActivityTracker2.getInstance().getTopActivity(),
                cacheFile.getAbsolutePath(), reporter);
    }

    /**
     * 设置会话
     */
    public final void setSession(RequestBuilder session) {
        this.session = session;
    }

    /**
     * 设置上报器
     */
    public final void setReporter(AdEvent reporter) {
        this.reporter = reporter;
    }

    /**
     * 创建对话框
     */
    public abstract Dialog createDialog(Activity topActivity);

    /**
     * 设置缓存文件
     */
    public final void setCacheFile(File file) {
        this.cacheFile = file;
    }
}
