/*
 * Receives one result as a boolean flag plus a string.
 */
package unnamed;

public interface ResultCallback6 {
    public void onResult(boolean flag, String s);
}
