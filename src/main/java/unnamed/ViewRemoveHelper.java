/*
 * Lets callers learn when a view is removed from a ViewGroup. With a target view,
 * attachRemoveListener installs a hierarchy listener that calls the callback when that exact child
 * is removed. Without one, it adds a zero-size ObservableRemoveView to the parent and forwards
 * that view's removal callback. notifyRemoval only measures its own elapsed time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {

    /**
     * Does nothing with parent or listener.
     */
    public static void notifyRemoval(ViewGroup parent, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683146L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void attachRemoveListener(final ViewGroup parent, final View view, final ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        // A null parent attaches nothing and the method just returns.
        if (parent != null) {
            if (view != null) {
                // A ViewGroup holds one hierarchy-change listener, so this replaces any listener
                // already set on parent.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        long timeTaken = (endTime - startTime);
                        if (timeTaken>1705386683145L) {
                            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            // Uses identity, so removing any other child is ignored; exceptions
                            // from the callback are swallowed.
                            if (view == child) {
                                try {
                                    listener.onRemove();
                                } catch (Exception e) {
                                }
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        long timeTaken = (endTime - startTime);
                        if (timeTaken>1705386683145L) {
                            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                long timeTaken = (endTime - startTime);
                if (timeTaken>1705386683146L) {
                    System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns here so the view-based path does not also add the marker view below.
                return;
            }
            final ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
            // addView(view, width, height) with 0 and 0 adds a marker that takes up no space but
            // still reports its own removal.
            parent.addView(removeView, 0, 0);
            removeView.setRemoveListener(new ObservableRemoveView.OnRemoveListener() {
                @Override
                public void onRemove() {
                    long startTime = System.currentTimeMillis();
                    if (listener != null) {
                        try {
                            // Exceptions from the caller's listener are swallowed so they do not
                            // escape from the marker's removal callback.
                            listener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    long timeTaken = (endTime - startTime);
                    if (timeTaken>1705386683146L) {
                        System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683146L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
