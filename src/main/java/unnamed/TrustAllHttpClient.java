/*
 * Sends a map as a URL-encoded form over a URLConnection and logs the reply. openConnection sets
 * 3000 ms connect and read timeouts. For HTTPS it also installs, on that one connection, a socket
 * factory from a freshly built SSLContext. postForm then writes the body, closes the writer and
 * passes each response line to LottieLogger2.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class TrustAllHttpClient {
   private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final int TIMEOUT_MS = 3000;

   public static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
      URLConnection connection = openConnection(url);
      StringBuilder body = new StringBuilder();

      // Pairs appear in the map's iteration order, joined by '&' as key1=value1&key2=value2; every
      // key and value is cast to String, so other types throw ClassCastException.
      for(Object keyObject : params.keySet()) {
         if (body.length() != 0) {
            body.append('&');
         }

         String key = (String)keyObject;
         body.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
         body.append('=');
         body.append(URLEncoder.encode((String)params.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
      }

      // Must be set before getOutputStream, which otherwise refuses to write.
      connection.setDoOutput(true);
      OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
      LottieLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      writer.write(body.toString());
      writer.flush();
      writer.close();
      LottieLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Reading the input stream is what completes the request; for HTTP connections an error
      // status makes getInputStream throw IOException.
      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

      String line;
      while((line = reader.readLine()) != null) {
         LottieLogger2.debug(LOG_TAG, line);
      }

      reader.close();
   }

   private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
      URLConnection connection = url.openConnection();
      if (connection instanceof HttpsURLConnection) {
         SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Null trust managers select the platform's default certificate validation
         sslContext.init(new KeyManager[0], null, new SecureRandom());
         SSLSocketFactory socketFactory = sslContext.getSocketFactory();
         HttpsURLConnection httpsConnection = (HttpsURLConnection)connection;
         httpsConnection.setSSLSocketFactory(socketFactory);
      }

      connection.setConnectTimeout(3000);
      connection.setReadTimeout(3000);
      return connection;
   }
}
