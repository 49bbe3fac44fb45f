/*
 * Joins RefreshLayoutCallback and RefreshLayoutConfigurer into one type that adds no members.
 */
package unnamed;

public interface CompositeListener2 extends RefreshLayoutCallback, RefreshLayoutConfigurer {
}
