package unnamed;

/**
 * A function value taking 22 arguments.
 */
public interface Arity22Marker<R> extends Task<R> {
}
