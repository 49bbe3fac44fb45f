package unnamed;

/**
 * The data a {@link CodeHolder} carries with its code.
 */
public class InfoCode {
}
