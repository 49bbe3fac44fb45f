/*
 * Redeclares Volley's RetryPolicy methods unchanged; by that contract, retry throws the
 * VolleyError to stop retrying.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface RetryPolicy2 extends com.android.volley.RetryPolicy {

    /**
     * 返回当前超时时间。
     */
    int getCurrentTimeout();

    /**
     * 返回当前重试次数。
     */
    int getCurrentRetryCount();


    void retry(VolleyError error) throws VolleyError;

}
