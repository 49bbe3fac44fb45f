/*
 * Decorates an AdTextHolder: getTextView and setStyle forward to the delegate and measure the
 * wall-clock time of the call. When the elapsed milliseconds exceed a fixed threshold, the time
 * plus a fixed suffix is printed to standard output. Results are returned unchanged.
 */
package unnamed;

import android.widget.TextView;

public class TimedTextViewWrapper extends NativeContainerWrapper implements AdTextHolder {

    /**
     * The same delegate is also passed to the superclass. This field keeps it typed as
     * AdTextHolder so the two timed methods can call it.
     */
    public final AdTextHolder delegate2;

    public TimedTextViewWrapper(AdTextHolder delegate) {

        super(delegate);
        delegate2 = delegate;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView textView = delegate2.getTextView();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683679L) {
            System.out.println((end - start) + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setStyle(int styleCode) {
        long start = System.currentTimeMillis();
        delegate2.setStyle(styleCode);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683679L) {
            System.out.println((end - start) + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }
}
