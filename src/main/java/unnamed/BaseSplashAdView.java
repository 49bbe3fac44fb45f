package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSplashAdView<T> extends AbstractAdLoader<T> {
    public BaseSplashAdView(T t, @Nullable AdListener listener) {
        super(t, listener);
    }

    @Override
    public void onAttachView(@NonNull ViewGroup parent, @NonNull View childView) {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683269L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
