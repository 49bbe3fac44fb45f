/*
 * Per RequestHolder item: whether to handle it, start handling, and whether to retry.
 */
package unnamed;

public interface TaskCallback {

    boolean canHandle(RequestHolder.Item item);

    void handleStart(RequestHolder.Item item);

    boolean shouldRetry(RequestHolder.Item item);
}
