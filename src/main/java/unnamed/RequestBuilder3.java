package unnamed;

/**
 * Every method here has an empty body, so calling any of them, the deprecated submit included, has
 * no effect and stores nothing.
 */
public class RequestBuilder3 {
   @Deprecated
   public void submit() {

   }

   public void enqueue() {

   }

   public void cancel() {

   }

   public void execute() {

   }

   public void reset() {

   }

   public void setUrl(String url) {

   }

   public void setHeaders(ErrorInfo headers) {

   }

   public void addParam() {

   }

   public void setMethod() {

   }

   public void setListener() {

   }

   public void setRetry() {

   }

   public void clearCache() {

   }
}
