/*
 * Wraps an HttpURLConnection the caller has set up for a GET. Asking for the status sends the
 * request if it hasn't gone yet; isSuccessful, openStream and error all read from the same
 * connection, and close disconnects it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/** The answer of a GET through {@link HttpURLConnection}: status, body stream, content type, error text. */
public class HttpFetchResponse implements FetchResponse {

    @NonNull private final HttpURLConnection connection;

    public HttpFetchResponse(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean isSuccessful() {
        try {
            // Any 2xx status counts: 200/100 and 204/100 are both 2, while 304/100 is 3. An
            // IOException while reading the status counts as failure.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        return connection.getInputStream();
    }

    @Nullable
    @Override
    public String getContent() {
        // Returns the response's Content-Type header, not the body.
        return connection.getContentType();
    }

    @Nullable
    @Override
    public String error() {
        try {
            // On failure the text holds the URL, the status and the error body, each body line
            // ended by a newline.
            return isSuccessful() ? null
                    : "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n"
                    + readError();
        } catch (IOException e) {
            LogHelper.logWarning("get error failed ", e);
            // If reading the status fails here, the exception's message is returned instead.
            return e.getMessage();
        }
    }

    private String readError() throws IOException {
        InputStream errorStream = connection.getErrorStream();
        // The connection gives no error stream when there is no error body, so the message then
        // ends after the status line.
        if (errorStream == null) {
            return "";
        }
        StringBuilder error = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                error.append(line).append('\n');
            }
        }
        return error.toString();
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
