/*
 * Overrides BaseService's report hook with a body that does nothing with the context, tag or
 * message; it only takes two timestamps and prints their difference when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class TimedEventTracker extends BaseService {

  @Override
  public void report(Context context, String tag, JSONObject message) {
    long startTime;
    long endTime;
    startTime = System.currentTimeMillis();
    // 在这里可以使用message/tag等自行处理本条消息
    endTime = System.currentTimeMillis();
    if (endTime - startTime > 1705386683647L)
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
