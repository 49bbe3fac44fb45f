/*
 * Maps an int index to a double value.
 */
package unnamed;

public interface DoubleMapper2 {
    double valueAt(int i);
}
