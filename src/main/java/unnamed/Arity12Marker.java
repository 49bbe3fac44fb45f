package unnamed;

/**
 * A function value taking 12 arguments.
 */
public interface Arity12Marker<R> extends Task<R> {
}
