/*
 * Pulls a substring out of a response between markers located by indexOf, and returns null when
 * the start marker is absent.
 */
package unnamed;

public class TextExtractor {

  static public String extract(String response) {
    String extracted = null;
    int start = response.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (start != -1) {
      int end = response.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (end != -1) {
        // The text begins six characters past the start index. With start 10 and end 40, the
        // result spans indexes 16 to 40. If end is at or before that point, the last index of the
        // third marker is tried, then the rest of the string.
        int from = start + 6;
        if (from < end) {
          return response.substring(from, end);
        }
        int lastTm = response.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lastTm != -1 && from < lastTm) {
          return response.substring(from, lastTm);
        }
      }

      extracted = response.substring(start + 6);
    }
    return extracted;
  }
}
