package unnamed;

/**
 * A function value taking 20 arguments.
 */
public interface Arity20Marker<R> extends Task<R> {
}
