package unnamed;

/**
 * A function value taking 15 arguments.
 */
public interface Arity15Marker<R> extends Task<R> {
}
