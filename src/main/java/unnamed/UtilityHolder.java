package unnamed;

public final class UtilityHolder {
	/** Utility class, don't instantiate. */
	private UtilityHolder() {}
}
