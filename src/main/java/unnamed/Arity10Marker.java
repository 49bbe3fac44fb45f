package unnamed;

/**
 * A function value taking 10 arguments.
 */
public interface Arity10Marker<R> extends Task<R> {
}
