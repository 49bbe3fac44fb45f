package unnamed;

/**
 * A function value taking 0 arguments.
 */
public interface Arity0Marker<R> extends Task<R> {
}
