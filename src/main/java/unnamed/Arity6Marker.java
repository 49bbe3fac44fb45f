package unnamed;

/**
 * A function value taking 6 arguments.
 */
public interface Arity6Marker<R> extends Task<R> {
}
