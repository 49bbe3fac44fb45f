/*
 * Base for presenters bound to a GamePage: it caches the page's Application at construction, so
 * after destroy clears the page, getActivity returns null while getApplication still works.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class BaseGamePresenter {
    public GamePage mGamePage;
    private Application mApplication;

    public BaseGamePresenter(GamePage context) {
        this.mGamePage = context;
        this.mApplication = context.getActivity().getApplication();
    }

    public void destroy() {
        this.mGamePage = null;
    }

    public Activity getActivity() {
        GamePage gamePage = mGamePage;
        return gamePage != null ? gamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }

}
