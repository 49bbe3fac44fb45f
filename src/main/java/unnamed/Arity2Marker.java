package unnamed;

/**
 * A function value taking 2 arguments.
 */
public interface Arity2Marker<R> extends Task<R> {
}
