package unnamed;

/**
 * A function value taking 17 arguments.
 */
public interface Arity17Marker<R> extends Task<R> {
}
