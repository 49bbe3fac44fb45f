package unnamed;

/**
 * A function value taking 4 arguments.
 */
public interface Arity4Marker<R> extends Task<R> {
}
