/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and detaches it later, with the method
 * chosen by the Activity's type. bindLifecycle wraps a FragmentActivity in FragmentActivityBinder,
 * which uses the activity's own Lifecycle. Any other Activity goes to ActivityBinder, which
 * registers the observer on a framework Fragment found or added under a fixed tag. Callers keep
 * the returned Binder2 and later pass it, with the same observer, to unbindLifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * Hides where an observer is registered, so callers can bind and unbind without checking the
     * Activity type.
     */
    public interface Binder2 {
        void unbind(LifecycleObserver lifecycleObserver);

        void bind(LifecycleObserver lifecycleObserver);
    }

    /**
     * Binds the observer before returning, so the returned binder is already in use when the
     * caller gets it.
     */
    public static Binder2 bindLifecycle(Activity activity, LifecycleObserver lifecycleObserver) {
        long startTime = System.currentTimeMillis();
        Binder2 lifecycleBinder;
        // A FragmentActivity is itself a LifecycleOwner, so it needs no helper fragment; a plain
        // Activity needs one.
        if (activity instanceof FragmentActivity) {
            lifecycleBinder = new FragmentActivityBinder((FragmentActivity) activity);
        } else {
            lifecycleBinder = new ActivityBinder(activity);
        }
        lifecycleBinder.bind(lifecycleObserver);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lifecycleBinder;
    }

    /**
     * A null binder is accepted and ignored, so callers can unbind even when binding never
     * returned a binder.
     */
    public static void unbindLifecycle(Binder2 binder, LifecycleObserver lifecycleObserver) {
        long startTime = System.currentTimeMillis();
        if (binder != null) {
            binder.unbind(lifecycleObserver);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683275L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers and removes observers directly on the FragmentActivity's own Lifecycle.
     */
    public static final class FragmentActivityBinder implements Binder2 {
        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity ctx) {
            activity = ctx;
        }

        @Override
        public void unbind(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683275L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void bind(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683275L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the framework Fragment stored under TAG as the lifecycle owner. Both methods cast that
     * fragment to LifecycleOwner, so whatever is added under TAG must implement it.
     */
    public static final class ActivityBinder implements Binder2 {
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityBinder(Activity ctx) {
            this.activity = ctx;
        }

        @Override
        public void unbind(LifecycleObserver lifecycleObserver) {
            long startTime = System.currentTimeMillis();
            // If no fragment exists under TAG, the observer was never attached here and nothing is
            // removed.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(TAG);
            if (fragment != null) {
                LifecycleOwner lifecycleFragment = (LifecycleOwner) fragment;
                lifecycleFragment.getLifecycle().removeObserver(lifecycleObserver);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683275L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void bind(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            LifecycleFragment lifecycleFragment;
            // The transaction is opened before the lookup but committed only when a new fragment
            // has to be added.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fm = activity.getFragmentManager();
            Fragment fgm = fm.findFragmentByTag(TAG);
            if (fgm == null) {
                lifecycleFragment = new LifecycleFragment();
                fgm = lifecycleFragment;
                // commitAllowingStateLoss lets the add go ahead even after the activity has saved
                // its state, accepting that the fragment may not survive a state restore.
                transaction.add(fgm, TAG);
                transaction.commitAllowingStateLoss();
            }
            // The observer is registered on the fragment's lifecycle right away, without waiting
            // for the commit above to run.
            LifecycleOwner owner = (LifecycleOwner) fgm;
            Lifecycle lifecycle = owner.getLifecycle();
            // An AutoUnregisterLifeObserver is handed the Lifecycle it is about to be registered
            // on before addObserver is called.
            if (observer instanceof AutoUnregisterLifeObserver) {

                AutoUnregisterLifeObserver autoUnregisterLifeObserver = (AutoUnregisterLifeObserver) observer;
                autoUnregisterLifeObserver.setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683275L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
