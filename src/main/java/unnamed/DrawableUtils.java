/*
 * Two static helpers: one loads a drawable resource ready to draw at its natural size, the other
 * appends a decoded suffix to a string depending on decoded markers.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    /**
     * 按固有尺寸设置边界
     */
    public static Drawable getDrawableWithBounds(Context context, int resourceID) {
        Drawable result = context.getResources().getDrawable(resourceID);
        // Bounds start at 0,0 and take the intrinsic size, so a 24x24 drawable gets (0, 0, 24,
        // 24); without set bounds a drawable draws into an empty rect.
        result.setBounds(0, 0, result.getIntrinsicWidth(),
                result.getIntrinsicHeight());
        return result;
    }

    /**
     * 包含第一个标记且不包含另外两个标记时，在末尾追加后缀
     */
    public static String appendSuffixIfNeeded(String source) {
        // source must be non-null, since contains is called on it directly.
        if (source.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !source.contains(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !source.contains(
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            source += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return source;
    }
}
