package unnamed;

import android.view.View;

public interface ImageProgressListener {

    /**
     * Is called when image loading progress changed.
     *
     * @param imageUri    Image URI
     * @param view        View for image
     * @param current     Loaded size
     * @param total       Total size
     */
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
