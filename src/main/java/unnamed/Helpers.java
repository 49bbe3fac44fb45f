/*
 * Final class with only a private constructor and no members, so it cannot be created from outside
 * or extended.
 */
package unnamed;

public final class Helpers {
    private Helpers() {
    }
}
