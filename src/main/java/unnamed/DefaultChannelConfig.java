/*
 * Fixed configuration that counts as initialized from construction. It reports every code as
 * available but none as enabled, returns a constant app id and does nothing on initialize.
 */
package unnamed;

import android.content.Context;

public class DefaultChannelConfig extends BaseInitializer {
    public DefaultChannelConfig() {
        // Marked here, so no initialize call is needed before use.
        markInitialized();
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683349L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    @Override
    public boolean isAvailable(int i) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683349L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns true for any code, including zero and negatives.
        return true;
    }

    @Override
    public boolean isEnabledForCode(int i) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683349L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always false, the opposite of isAvailable for the same code.
        return false;
    }

    @Override
    public void initialize(Context context, AdConfig9 config) {
        long start = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683349L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
