package unnamed;

/** Listener the main business service may hand out for finished ads. */
public interface AdCompleteListener {
}
