/*
 * Abstract callback that receives one result of type T through onResult.
 */
package unnamed;

public abstract class AdCallbackWrapper<T> {
    public abstract void onResult(T t);
}
