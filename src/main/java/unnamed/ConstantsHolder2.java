/*
 * Declares no members, and its private constructor blocks instantiation.
 */
package unnamed;

public final class ConstantsHolder2 {

    private ConstantsHolder2() {
    }

}
