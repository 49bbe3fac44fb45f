package unnamed;

/**
 * A function value taking 3 arguments.
 */
public interface Arity3Marker<R> extends Task<R> {
}
