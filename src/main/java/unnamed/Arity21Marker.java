package unnamed;

/**
 * A function value taking 21 arguments.
 */
public interface Arity21Marker<R> extends Task<R> {
}
