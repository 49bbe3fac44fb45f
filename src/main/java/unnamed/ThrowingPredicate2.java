/*
 * Abstract test of an AdEvent that may throw a checked Exception.
 */
package unnamed;

public abstract class ThrowingPredicate2 {
    public abstract boolean test(AdEvent adEvent) throws Exception;
}
