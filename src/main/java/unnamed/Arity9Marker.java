package unnamed;

/**
 * A function value taking 9 arguments.
 */
public interface Arity9Marker<R> extends Task<R> {
}
