/*
 * Single-method callback that receives an AdResult when one is ready.
 */
package unnamed;

public interface ResultCallback7 {

    void onResult(AdResult result);
}
