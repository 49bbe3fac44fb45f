package unnamed;

/**
 * A function value taking 16 arguments.
 */
public interface Arity16Marker<R> extends Task<R> {
}
