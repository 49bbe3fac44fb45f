package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base for classes that send Volley requests. It holds the application context and the queue
 * VolleyManager gives for it, and subclasses supply the URL through buildUrl.
 */
public abstract class VolleyRequester {

   public RequestQueue requestQueue;
   public Context context;

   public VolleyRequester(Context context) {
      // Only the application context is kept, not the one passed in; a null context throws here.
      this.context = context.getApplicationContext();
      this.requestQueue = VolleyManager.getContextQueue(this.context);
   }

   public String getBaseUrl() {
      return buildUrl();
   }

   public void cancelRequests(Object tag) {
      if (this.requestQueue != null) {
         this.requestQueue.cancelAll(tag);
      }
   }

   /**
    * After release, cancelRequests does nothing, because the queue is only dropped here, not
    * stopped.
    */
   public void release() {
      if (this.requestQueue != null) {
         this.requestQueue = null;
      }

      this.context = null;
   }

   public abstract String buildUrl();
}
