/*
 * Abstract base that ignores success, cancel and error, so subclasses override only what they
 * need.
 */
package unnamed;

public abstract class EmptyDownloadListener implements AdCallback2 {
    @Override
    public void onSuccess(AdInfo3 info) {
        
    }

    @Override
    public void onCancel() {
        
    }

    @Override
    public void onError(String error) {
        
    }
}
