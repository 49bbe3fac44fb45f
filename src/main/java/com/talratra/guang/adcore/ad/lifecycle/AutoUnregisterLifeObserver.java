/*
 * Subclasses override onEvent, and onStateChanged calls it for every event. On ON_DESTROY it then
 * removes the observer from the lifecycle given to setLifecycle and drops that reference, so one
 * observer is never left on a dead lifecycle.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer that removes itself from the lifecycle it was bound to once that is destroyed. */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        onEvent(event);
        // The removal happens only if setLifecycle was called first; onEvent has already seen
        // ON_DESTROY by this point.
        if (event == Lifecycle.Event.ON_DESTROY && lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    /** The lifecycle event, as the observer handles it. */
    protected void onEvent(@NonNull Lifecycle.Event event) {
    }
}
