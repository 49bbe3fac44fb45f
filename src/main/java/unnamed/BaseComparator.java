/*
 * Swaps the arguments of Double.compare, so the higher of two prices sorts first.
 */
package unnamed;

/**
 * Base of the loader comparators: orders by price, the higher price first.
 */
public abstract class BaseComparator {

    public int compareValues(double first, double second) {
        // Example: compareValues(2.0, 1.5) is Double.compare(1.5, 2.0), which is -1, so 2.0 comes
        // before 1.5.
        return Double.compare(second, first);
    }

    public int compareDoubles(double first, double second) {
        return compareValues(first, second);
    }
}
