/*
 * Drives one ad slot's load cycle as a lifecycle callback over a shared AbstractAdLoadManager,
 * reading and writing that manager's flags instead of keeping state of its own. onStart marks the
 * manager running and then reuses onStop, which clears filled and schedules the next step:
 * scheduleLoad when cacheEnabled is set, scheduleShow otherwise. createTask returns a Runnable
 * that performs the fill check only when it is run. isReady and onError can also trigger
 * scheduling, each behind its own guard.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements LifecycleCallback {

    private final AbstractAdLoadManager state;

    public AdLoadTask(AbstractAdLoadManager state) {
        this.state = state;
    }

    /**
     * biddingEnabled is switched on before the branch. With cacheEnabled, filled is true only if
     * findBestLoader returns a loader, and a load follows; otherwise filled mirrors hasLoader and
     * a show follows.
     */
    private void doLoad() {
        long start = System.currentTimeMillis();
        state.biddingEnabled = true;
        AppLogger.logInfo(state.logTag, state.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.timeoutMillis, state.hasPriority);
        if (state.cacheEnabled) {
            AdLoader loader = state.findBestLoader();
            state.filled = loader != null;
            state.scheduleLoad();
        } else {
            state.filled = state.hasLoader();
            state.scheduleShow();
        }
        // Times the method and prints the duration only when it passes a fixed threshold; apart
        // from the constructor, every method here ends the same way.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //--------------------------LifecycleCallback impl----------------------------
    @Override
    public void onStart() {
        // running is set before onStop runs, so the reset and scheduling happen with it already
        // on.
        long start = System.currentTimeMillis();
        state.setRunning(true);
        onStop();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long start = System.currentTimeMillis();
        // Cleared before scheduling; only doLoad sets it again.
        state.filled = false;
        if (state.cacheEnabled) {
            state.scheduleLoad();
        } else {
            state.scheduleShow();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // A linked slot is initialised; without one, this slot enables itself and sets
        // delegateFallback.
        if (state.otherSlot != null) {
            state.otherSlot.onInit();
        } else {
            state.enabled = true;
            state.delegateFallback = true;
        }
        // A true result means no reschedule was issued: when canContinue holds, onStop reschedules
        // and false is returned.
        if (state.canContinue()) {
            onStop();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683313L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError() {
        long start = System.currentTimeMillis();
        // blocked works as a latch: the first error seen while isChainReady2 is false sets it,
        // logs and schedules a load. Nothing here clears it, so later errors skip this block.
        if (!state.blocked && !state.isChainReady2()) {
            state.blocked = true;
            AppLogger.logDebug(state.logTag, state.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            state.scheduleLoad();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createTask() {
        long start = System.currentTimeMillis();
        // Creating the task changes nothing on the manager; doLoad runs only when the Runnable
        // does.
        Runnable task = () -> doLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }
    //--------------------------LifecycleCallback impl----------------------------
}
