/*
 * Builds a non-cancelable ProgressDialog and returns it without showing it, so the caller decides
 * when to call show(); the elapsed-time check around construction only prints when a fixed
 * threshold is exceeded.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogHelper2
{
    public static AlertDialog createProgressDialog(final Context context)
    {
        long startTime = System.currentTimeMillis();
        final AlertDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        long delTime = (System.currentTimeMillis() - startTime);
        if (delTime > 1705386683127L)
        {
            System.out.println(delTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return progressDialog;
    }
}
