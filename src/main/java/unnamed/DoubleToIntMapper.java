/*
 * A single-method interface that maps a double to an int, so a lambda can implement it.
 */
package unnamed;

public interface DoubleToIntMapper {
  int convert(double in);
}
