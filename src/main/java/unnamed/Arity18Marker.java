package unnamed;

/**
 * A function value taking 18 arguments.
 */
public interface Arity18Marker<R> extends Task<R> {
}
