package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface QueryEncoder {

  /**
   * Given a map of query params, return a encoded query param string
   *
   * @param queries map to encode
   *
   * @return encoded query param string
   */
  String encode(@NonNull Map<String, String> queries);

  interface Constants {
    String constantOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantFive = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
