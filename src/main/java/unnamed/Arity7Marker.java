package unnamed;

/**
 * A function value taking 7 arguments.
 */
public interface Arity7Marker<R> extends Task<R> {
}
