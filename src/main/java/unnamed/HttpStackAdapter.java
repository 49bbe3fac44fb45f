package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public abstract class HttpStackAdapter implements HttpStack {

  /**
   * Perform the request.
   *
   * @param request      the request to perform
   * @param additionalHeaders any headers to be added to the request
   */
  @Deprecated
  @Override
  public final HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
      throws IOException, AuthFailureError {
    HttpResponse2 response2;
    response2 = executeRequest(request, additionalHeaders);
    // Translate the response into HttpResponse
    ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
    BasicStatusLine statusLine = new BasicStatusLine(protocolVersion,
        response2.getStatusCode(), "");
    HttpResponse response = new BasicHttpResponse(statusLine);

    List<Header> apacheHeaders = new ArrayList<>();
    for (ResponseHeader h : response2.getHeaders()) {
      apacheHeaders.add(new BasicHeader(h.getName(), h.getValue()));
    }
    response.setHeaders(apacheHeaders.toArray(new Header[0]));

    InputStream responseContent = response2.getContentStream();
    if (responseContent != null) {
      BasicHttpEntity entity = new BasicHttpEntity();
      entity.setContent(responseContent);
      entity.setContentLength(response2.getContentLength());
      response.setEntity(entity);
    }

    return response;
  }

  /**
   * Perform the request.
   *
   * @param request      the request to perform
   * @param additionalHeaders any headers to be added to the request
   */
  public abstract HttpResponse2 executeRequest(Request<?> request, Map<String, String> additionalHeaders)
      throws IOException, AuthFailureError;
}
