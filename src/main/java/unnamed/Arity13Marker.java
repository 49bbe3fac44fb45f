package unnamed;

/**
 * A function value taking 13 arguments.
 */
public interface Arity13Marker<R> extends Task<R> {
}
