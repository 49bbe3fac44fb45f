/*
 * Functional interface that combines two doubles into one double result.
 */
package unnamed;

public interface DoubleBinaryOperator {

    double apply(final double a, final double b);
}
