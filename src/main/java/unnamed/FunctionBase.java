/*
 * A Task that returns R and also reports its argument count through getArity.
 */
package unnamed;

/**
 * A function value that knows how many arguments it takes.
 */
public interface FunctionBase<R> extends Task<R> {
    int getArity();
}
