/*
 * Receives a progress value to display and an ad loader callback.
 */
package unnamed;

public interface ProgressListener2 {
    /**
     * 设置UI以显示进度。
     *
     * @param progress 进度值。
     */
    void setProgress(float progress);

    void setCallback(final AbstractAdLoader<?> callback);
}
