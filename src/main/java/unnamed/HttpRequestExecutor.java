/*
 * Runs one HTTP request described by a RequestBuilder4 and returns the response body as a string.
 * openConnection2 chooses a GET connection, which puts the params in the URL, or a POST
 * connection, which writes them as the body. execute reads a 2xx response as UTF-8 and throws
 * HttpException with the status and message for any other status.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpRequestExecutor extends BaseHttpExecutor {

    @Override
    public String execute(RequestBuilder4 requestBuilder) throws Exception {
        HttpURLConnection conn = openConnection2(requestBuilder);
        int status = conn.getResponseCode();
        if (status >= 200 && status < 300) {
            BufferedReader bf = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
            StringBuilder sbResult = new StringBuilder();
            String line;
            // readLine strips line terminators, so a multi-line body comes back joined with no
            // separators: "a\nb" becomes "ab".
            while ((line = bf.readLine()) != null) {
                sbResult.append(line);
            }
            conn.disconnect();
            return sbResult.toString();
        } else {
            conn.disconnect();
            throw new HttpException(status, conn.getResponseMessage());
        }
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    private HttpURLConnection openPostConnection(RequestBuilder4 requestBuilder) throws IOException{
        URL url = new URL(requestBuilder.getUrl());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("POST");
        setHeaders(requestBuilder.getHeaders(), conn);
        String param = buildQuery(requestBuilder.getParams());
        OutputStream os = conn.getOutputStream();
        os.write(param.getBytes("utf-8"));
        return conn;
    }

    private HttpURLConnection openConnection2(RequestBuilder4 requestBuilder) throws IOException{
        HttpURLConnection conn;
        // Only a method equal to GET, ignoring case, takes the GET path; PUT, DELETE or any other
        // value is sent as POST.
        if (requestBuilder.getMethod().equalsIgnoreCase("GET")) {
            conn = openGetConnection(requestBuilder);
        } else {
            conn = openPostConnection(requestBuilder);
        }
        return conn;
    }

    /**
     * headers must be non-null; setRequestProperty replaces any value set earlier for the same
     * key.
     */
    private void setHeaders(Map<String, String> headers, HttpURLConnection conn){
        for (String key:headers.keySet()){
            conn.setRequestProperty(key,headers.get(key));
        }
    }

    /**
     * Joins params as key=value pairs separated by &, in the map's iteration order and without
     * encoding, so {a=1, b=2} may give "a=1&b=2". A null or empty map gives "".
     */
    private String buildQuery(Map<String, String> params){
        if (params == null || params.size() == 0){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key:params.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(params.get(key));
            sb.append("&");
        }
        // The empty case returned above, so at least one trailing & is here to remove.
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }

    private HttpURLConnection openGetConnection(RequestBuilder4 requestBuilder) throws IOException {
        StringBuilder sb = new StringBuilder(requestBuilder.getUrl());
        Map<String,String> params = requestBuilder.getParams();
        // params must be non-null here; with no params the URL is used unchanged, without a
        // trailing "?".
        if (params.size() > 0) {
            sb.append("?");
            sb.append(buildQuery(params));
        }
        URL url = new URL(sb.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("GET");
        setHeaders(requestBuilder.getHeaders(), conn);
        conn.connect();
        return conn;
    }
}
