/*
 * Gives a BaseGamePresenter the Activity that shows the page.
 */
package unnamed;

import android.app.Activity;

/**
 * A page a {@link BaseGamePresenter} presents: the activity that shows it.
 */
public interface GamePage {
    Activity getActivity();
}
