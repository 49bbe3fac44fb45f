package unnamed;

/**
 * A function value taking 5 arguments.
 */
public interface Arity5Marker<R> extends Task<R> {
}
