package unnamed;

/**
 * A function value taking 11 arguments.
 */
public interface Arity11Marker<R> extends Task<R> {
}
