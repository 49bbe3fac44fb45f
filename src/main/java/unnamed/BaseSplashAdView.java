/*
 * Gives splash ads a base on top of AbstractAdLoader. It passes the ad and the optional listener
 * straight to the superclass. Its view-attach hook only measures its own running time and never
 * touches the parent or child view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSplashAdView<T> extends AbstractAdLoader<T> {
    public BaseSplashAdView(T ad, @Nullable AdListener listener) {
        super(ad, listener);
    }

    @Override
    public void onAttachView(@NonNull ViewGroup parent, @NonNull View childView) {
        long startTime = System.currentTimeMillis();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
