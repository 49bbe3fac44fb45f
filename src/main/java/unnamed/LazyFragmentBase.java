/*
 * Lazy-load helper for a Fragment shown and hidden inside a pager. onLazyLoad runs once, on the
 * first visibility change at which prepared, visible and needsInit all hold. markPrepared only
 * sets the flag, so the load waits for the next call to onFragmentVisibilityChanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 支持ViewPage内使用hide、show的懒加载框架代码
 */
public abstract class LazyFragmentBase {
    /**
     * Public so a page can set it; onVisible and the lazy load both require it.
     */
    public Boolean prepared = false;
    /**
     * Cleared after the first lazy load; setting it back to true allows onLazyLoad to run again.
     */
    public Boolean needsInit = true;

    private Boolean visibleToUser = false;
    private Fragment fragment;

    public LazyFragmentBase(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 数据加载已完成（到时候fragmentpage 可以回调这个方法）
     */
    public void markPrepared() {
        prepared = true;
    }

    /**
     * 当前fragment被隐藏又显示时会回调这个方法
     */
    public void onFragmentVisibilityChanged() {
        // onVisible is skipped while not prepared, but tryLoadData still runs and checks its own
        // conditions.
        if (fragment.getUserVisibleHint()) {
            visibleToUser = true;
            if (prepared) {
                onVisible();
            }
            tryLoadData();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    /**
     * 可见的时候触发
     */
    public abstract void onVisible();

    /**
     * 不可见的时候触发
     */
    public abstract void onInvisible();

    /**
     * 可见的时候触发懒加载
     */
    public abstract void onLazyLoad();

    public void restoreUserVisibleHint() {
        // Only a true hint is set again; a false hint is left as it is.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    private void tryLoadData() {
        if (prepared && visibleToUser && needsInit) {
            onLazyLoad();
            needsInit = false;
        }
    }
}
