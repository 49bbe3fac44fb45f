package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

/**
 * The app-update check worker: asks the builder's check address, parses the answer with the builder's
 * {@link UpdateInfoFetcher} and tells the check listener (on the main thread) whether there is an update
 * the builder's {@link BaseFilter} accepts.
 */
public class BaseAd implements Runnable {

    protected RequestBuilder builder;

    private Listener2 callback;

    public final void setBuilder(RequestBuilder builder) {
        this.builder = builder;
    }

    public final void setCallback(Listener2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        post(() -> callback.onStart());
        try {
            String response = check(builder.getUrlParams());
            final AdEvent update = builder.getResponseHandler().fetchUpdateInfo(response);
            if (update == null) {
                throw new IllegalStateException("no update info in the answer");
            }
            if (builder.getAdInterceptor().accept(update)) {
                post(() -> callback.onUpdate(update));
            } else {
                post(() -> callback.onComplete());
            }
        } catch (final Throwable e) {
            post(() -> callback.onError(e));
        }
    }

    /** The check request: the address's answer as text. */
    protected String check(RequestBuilder4 request) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        boolean post = "POST".equalsIgnoreCase(request.getMethod());
        String url = request.getUrl();
        if (!post && query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(post ? "POST" : "GET");
            connection.setConnectTimeout(10000);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (post) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code, connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void post(Runnable runnable) {
        MainHandler.getMainHandler().post(runnable);
    }
}
