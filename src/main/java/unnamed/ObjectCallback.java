/*
 * Single-method interface that takes and returns an untyped Object, so implementations cast as
 * needed.
 */
package unnamed;

/** One-argument callback (a function object). */
public interface ObjectCallback {
    Object invoke(Object value);
}
