package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface RequestCallback2 {
    void onSuccess(Request<?> request, Callbacks<?> ret);

    void onSuccessThen(Request<?> request, Callbacks<?> ret, Runnable callback);

    void onError(Request<?> request, VolleyError error);
}
