package unnamed;

/**
 * Listener the main business service is given for its fragments; it declares no calls of its own.
 */
public interface FragmentListener {
}
