/*
 * Receives a URL string, and separately an AdConfig2 response.
 */
package unnamed;

public interface UrlCallback {
    void onUrl(String str);

    void onResponse(AdConfig2 adConfig);
}
