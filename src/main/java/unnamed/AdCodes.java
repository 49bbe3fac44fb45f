/*
 * Holds six integer mode constants for use by implementing or referencing classes.
 */
package unnamed;

public interface AdCodes {
    int MODE_TEN = 10;
    int MODE_FIVE = 5;
    int MODE_SIX = 6;
    int MODE_10029 = 10029;
    int MODE_SEVEN = 7;
    int MODE_10030 = 10030;
}
