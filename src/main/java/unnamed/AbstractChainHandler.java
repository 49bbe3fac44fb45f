/*
 * Decides whether an ad configuration can be shown by passing the question along a chain of
 * handlers. canShow first asks this link's shouldHandle and, on refusal, hands the same arguments
 * to the handler in next, returning that handler's answer. Chains are built by calling setNext on
 * each link, so the result is true as soon as some link accepts and false when the last link
 * refuses. Each method also measures the time spent around its work.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements AdChainHandler {
    /**
     * Public link to the following handler; null marks the end of the chain.
     */
    public AdChainHandler next;

    @Override
    public boolean canShow(Context context, String adConfigId) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        // Acceptance here ends the walk, so later links are not consulted.
        if (shouldHandle( context, adConfigId )) {
            result = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683387L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean nextResult = false;
            // The next link's answer is returned unchanged, so a refusal from the last link
            // travels back to the first caller as false.
            if (next != null)
            {
                nextResult = next.canShow(context, adConfigId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683387L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextResult;
            }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683387L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
            }

    /**
     * Decision for this link alone; returning true stops the chain at this handler.
     */
    public abstract boolean shouldHandle(Context context, String adConfigId);

    @Override
    public void setNext(AdChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683387L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        AdChainHandler result = next;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683387L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
