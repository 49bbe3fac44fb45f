package unnamed;

/**
 * A function value of any arity, returning R (the common type of the ArityN function types).
 */
public interface Task<R> {
}
