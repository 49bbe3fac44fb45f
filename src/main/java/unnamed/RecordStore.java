package unnamed;

import java.util.Set;

public interface RecordStore {
   String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});

   void setName(String name);

   void setValues(Set<String> values);

   void clear();

   boolean contains(String value);

   boolean isEnabled();

   void setEnabled(boolean enabled);

   int addAll(Set<String> values);

   String getLabel();
}
