/*
 * Declares a store of string ids with dismissed marks, an enabled flag, a saved record time, a
 * count of new ids and one stored value. Its four constants are computed by StringDecoder.decode
 * when the interface is initialized.
 */
package unnamed;

import java.util.Set;

public interface RecordStore {
   String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});

   void addDismissed(String id);

   void saveDismissed(Set<String> idSet);

   void saveRecordTime();

   boolean isDismissed(String id);

   boolean isEnabled();

   void setEnabled(boolean enabled);

   int countNew(Set<String> lastMessageIds);

   String getStoredValue();
}
