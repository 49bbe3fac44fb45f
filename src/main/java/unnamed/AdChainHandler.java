/*
 * Contract for one link in a handler chain: answer canShow, and get or set the next link.
 */
package unnamed;

import android.content.Context;

public interface AdChainHandler {
    boolean canShow(Context context, String str);

    AdChainHandler getNext();

    void setNext(AdChainHandler adChainHandler);
}
