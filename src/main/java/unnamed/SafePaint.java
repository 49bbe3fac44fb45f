/*
 * Only forwards both Paint constructors; ShapeFillContent passes the anti-alias flag through the
 * second one.
 */
package unnamed;

import android.graphics.Paint;

/** The paint the animation code draws with. */
public class SafePaint extends Paint {

    public SafePaint() {
        super();
    }

    public SafePaint(int flags) {
        super(flags);
    }
}
