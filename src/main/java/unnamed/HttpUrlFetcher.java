/*
 * Loads a URL through a connected HttpURLConnection using GET and wraps it in an
 * HttpFetchResponse.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlFetcher implements FileLoader {

    @Override
    @NonNull
    public FetchResponse load(@NonNull String url) throws IOException {
        // A malformed URL throws MalformedURLException here. A connection failure surfaces as
        // IOException from connect().
        final URL parsedURL = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) parsedURL.openConnection();
        urlConnection.setRequestMethod("GET");
        urlConnection.connect();
        return new HttpFetchResponse(urlConnection);
    }

}
