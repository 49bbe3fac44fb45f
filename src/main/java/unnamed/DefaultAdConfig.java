/*
 * Ad configuration with fixed answers: it reports itself as initialized, reports every code as
 * unavailable and disabled, and returns an app id produced by StringDecoder. No setup work is
 * done.
 */
package unnamed;

import android.content.Context;

public class DefaultAdConfig extends BaseInitializer {
   @Override
   public boolean isInitialized() {
      long time = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - time;
      if (elapsed > 1705386683349L) {
         System.out.println(elapsed
                 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Always true, even if initialize was never called.
      return true;
   }

   @Override
   public String getAppId() {
      long time = System.currentTimeMillis();
      // The id comes entirely from StringDecoder.decode on the given byte arrays; no context or
      // stored state is used.
      String result = StringDecoder.decode(new byte[]{},
              new byte[]{});
      long elapsed = System.currentTimeMillis() - time;
      if (elapsed > 1705386683349L) {
         System.out.println(elapsed
                 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   @Override
   public boolean isAvailable(int code) {
      long time = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - time;
      if (elapsed > 1705386683349L) {
         System.out.println(elapsed
                 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // False for every code, so nothing is offered as available.
      return false;
   }

   @Override
   public boolean isEnabledForCode(int code) {
      long time = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - time;
      if (elapsed > 1705386683349L) {
         System.out.println(elapsed
                 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Also false for every code, matching isAvailable.
      return false;
   }

   @Override
   public void initialize(Context context, AdConfig9 listener) {
      // Nothing is set up here and the listener receives no call.
      long time = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - time;
      if (elapsed > 1705386683349L) {
         System.out.println(elapsed
                 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
