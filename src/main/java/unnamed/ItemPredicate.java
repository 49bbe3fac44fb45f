/*
 * Declares one boolean test applied to a single item of type T.
 */
package unnamed;

public interface ItemPredicate<T> {
    boolean test(T t);
}
