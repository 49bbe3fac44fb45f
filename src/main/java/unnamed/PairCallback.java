/*
 * Callback that receives one integer-and-string pair as an Android Pair.
 */
package unnamed;

import android.util.Pair;

public interface PairCallback {

  void onPair(Pair<Integer, String> pair);
}
