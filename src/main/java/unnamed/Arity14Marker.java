package unnamed;

/**
 * A function value taking 14 arguments.
 */
public interface Arity14Marker<R> extends Task<R> {
}
