/*
 * Login callback that forwards onError and onResp to an optional delegate, timing each call with
 * System.currentTimeMillis. A message is printed only when the measured time exceeds a fixed
 * threshold. onUserInfo does not forward to the delegate; it only takes the timing. setDelegate
 * must be called first for forwarding to happen.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class TimingListener implements LoginCallback2 {

    /**
     * Null until setDelegate is called; every forwarding method checks for null before use.
     */
    private LoginCallback2 delegate;

    public void setDelegate(LoginCallback2 responseListener) {
        long start = System.currentTimeMillis();
        this.delegate = responseListener;

        long end = System.currentTimeMillis();
        long elapsed = end - start;


        // Printed only when elapsed is greater than this threshold.
        if (elapsed > 1705386683757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo accept) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;


        // No delegate call sits between the two time reads, so elapsed covers no work.
        if (elapsed > 1705386683757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(Account result) {
        long start = System.currentTimeMillis();

        // A null delegate makes the call a no-op apart from timing.
        if (delegate != null) {
            delegate.onError(result);
        }


        long end = System.currentTimeMillis();
        long elapsed = end - start;


        if (elapsed > 1705386683757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(baseResp);
        }


        long end = System.currentTimeMillis();
        // Elapsed covers the delegate's onResp call, if any.
        long elapsed = end - start;


        if (elapsed > 1705386683757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
