/*
 * Combines BaseCallback and ResultCallback10 into one interface type without adding members.
 */
package unnamed;

public interface AdStatsContract extends BaseCallback, ResultCallback10 {
}
