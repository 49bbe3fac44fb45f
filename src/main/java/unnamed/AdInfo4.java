/*
 * Single-setter view of the refresh layout that returns itself for chaining.
 */
package unnamed;

/**
 * The refresh layout as its headers, footers and listeners see it.
 */
public interface AdInfo4 {
    AdInfo4 setEnableNestedScroll(boolean enabled);
}
