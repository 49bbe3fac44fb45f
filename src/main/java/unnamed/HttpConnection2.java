/*
 * Describes an HTTP connection through which callers set the request method, headers and content
 * length, run the request with execute, then read the status code, response headers and body
 * stream, and finally disconnect.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection2 {
	/**
	 * Integer codes for request methods; setRequestMethod2 itself takes the method as a String.
	 */
	int METHOD_GET = 0;

	int METHOD_POST = 1;

	Map<String, List<String>> getResponseHeaders();

	void addHeader(String key, String value);

	void execute() throws IOException;

	/**
	 * 获取InputStream
	 * @return  InputStream
	 * @throws IOException
	 */
	InputStream getInputStream() throws IOException;

	/**
	 * 获取响应码
	 * @return  响应码
	 * @throws IOException
	 */
	int getResponseCode() throws IOException;

	String getResponseHeaderField(String fieldName);

	boolean setRequestMethod2(String method) throws ProtocolException;

	boolean setContentLength(String httpContent, long size);

	Map<String, List<String>> getRequestProperties();

	void disconnect();
}
