package unnamed;

/**
 * A function value taking 1 argument.
 */
public interface Arity1Marker<R> extends Task<R> {
}
