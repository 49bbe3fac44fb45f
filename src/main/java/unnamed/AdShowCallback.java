/*
 * Forwards each ad event first to the primary listener, then to the second, skipping either when
 * null. Shown and closed events then call two empty hooks each, which subclasses override to act
 * after both listeners have heard the event; other events have no hooks.
 */
package unnamed;

/**
 * The listener a network adapter gives its native ad item: it passes every event on to the loader's listener (and
 * to a second one when given), and lets the adapter hook the impression ({@link #onShow()}, {@link #onAdEvent()})
 * or the close ({@link #onAdClose()}, {@link #onClose()}) of the ad, where the adapters report their bidding win.
 */
public class AdShowCallback implements AdListener {

    /**
     * Either listener may be null; every forward checks before calling.
     */
    private final AdListener listener;
    private final AdListener next;

    public AdShowCallback(AdListener listener, AdListener next) {
        this.listener = listener;
        this.next = next;
    }

    /**
     * Empty by default; called after onAdShown is forwarded and before onAdEvent.
     */
    public void onShow() {
    }

    public void onAdEvent() {
    }

    /**
     * Empty by default; called after onAdClosed is forwarded and before onClose.
     */
    public void onAdClose() {
    }

    public void onClose() {
    }

    @Override
    public void onAdShown() {
        if (listener != null) {
            listener.onAdShown();
        }
        if (next != null) {
            next.onAdShown();
        }
        // The hooks run after both listeners, so a listener that throws keeps the hooks from
        // running.
        onShow();
        onAdEvent();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        if (next != null) {
            next.onAdClosed();
        }
        onAdClose();
        onClose();
    }

    @Override
    public void onAdFailed(String reason) {
        if (listener != null) {
            listener.onAdFailed(reason);
        }
        if (next != null) {
            next.onAdFailed(reason);
        }
    }

    @Override
    public void onAdLoaded() {
        // Loaded, rewarded, paused, started, ended, skipped and clicked events follow the same
        // two-step forward.
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (next != null) {
            next.onAdLoaded();
        }
    }

    @Override
    public void onAdRewarded() {
        if (listener != null) {
            listener.onAdRewarded();
        }
        if (next != null) {
            next.onAdRewarded();
        }
    }

    @Override
    public void onAdPaused() {
        if (listener != null) {
            listener.onAdPaused();
        }
        if (next != null) {
            next.onAdPaused();
        }
    }

    @Override
    public void onAdStarted() {
        if (listener != null) {
            listener.onAdStarted();
        }
        if (next != null) {
            next.onAdStarted();
        }
    }

    @Override
    public void onAdEnded() {
        if (listener != null) {
            listener.onAdEnded();
        }
        if (next != null) {
            next.onAdEnded();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (next != null) {
            next.onSkippedVideo();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
        if (next != null) {
            next.onAdClicked();
        }
    }
}
