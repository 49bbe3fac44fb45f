package unnamed;

/**
 * A function value taking 8 arguments.
 */
public interface Arity8Marker<R> extends Task<R> {
}
