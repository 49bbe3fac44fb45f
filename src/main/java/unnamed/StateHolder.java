package unnamed;

/**
 * Holder for a boolean flag.
 */
public class StateHolder {

	public volatile boolean enabled;
}
