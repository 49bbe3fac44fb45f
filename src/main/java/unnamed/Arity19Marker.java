package unnamed;

/**
 * A function value taking 19 arguments.
 */
public interface Arity19Marker<R> extends Task<R> {
}
