/*
 * Adapts a java.net URLConnection to the HttpConnection2 interface. The constructor opens the
 * connection, through a proxy and with timeouts when a ConnectionConfig supplies them, and turns
 * off redirect following for HTTP. Callers add headers and set the method before execute(), then
 * read the code, headers and body. ConnectionFactory builds each connection from one shared
 * config.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Represents a HTTP connection
 */
public class HttpConnection implements HttpConnection2 {
	public HttpConnection(final String url) throws IOException {
		this(url, null);
	}

	public HttpConnection(String url, final ConnectionConfig config) throws IOException {
		this(new URL(url), config);
	}

	public HttpConnection(URL url, final ConnectionConfig config) throws IOException {
		// A proxy is used only when both the config and its proxy are non-null; otherwise a plain
		// connection is opened.
		if (config != null && ConnectionConfig.getProxy(config) != null) {
			connection = url.openConnection(ConnectionConfig.getProxy(config));
		} else {
			connection = url.openConnection();
		}

		// Redirects are not followed, so a 3xx response comes back to the caller as is.
		if (connection instanceof HttpURLConnection) {
			((HttpURLConnection) connection).setInstanceFollowRedirects(false);
		}

		if (config != null) {
			// A null timeout leaves the URLConnection's own default; a set one is unboxed and
			// applied.
			if (ConnectionConfig.getReadTimeout(config) != null) connection.setReadTimeout(ConnectionConfig.getReadTimeout(config));
			if (ConnectionConfig.getConnectTimeout(config) != null) connection.setConnectTimeout(ConnectionConfig.getConnectTimeout(config));
		}
	}

	@Override
	public boolean setContentLength(String fileSize, long startPos) {
		// Sets nothing and always reports false.
		return false;
	}

	@Override
	public void disconnect() {
		// Closes the response stream; an IOException from getting or closing it is ignored.
		try {
			connection.getInputStream().close();
		} catch (IOException e) { }
	}

	@Override
	public void addHeader(final String name, final String value) {
		connection.addRequestProperty(name, value);
	}

	@Override
	public void execute() throws IOException {
		connection.connect();
	}

	@Override
	public Map<String, List<String>> getResponseHeaders() {
		return connection.getHeaderFields();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return connection.getInputStream();
	}

	/**
	 * Returns the response code or if not a HTTP connection then returns 0.
	 */
	@Override
	public int getResponseCode() throws IOException {
		// Non-HTTP connections, such as a file: URL, have no status line, so 0 is returned in
		// place of a code.
		if (connection instanceof HttpURLConnection) {
			return ((HttpURLConnection) connection).getResponseCode();
		} else {
			return 0;
		}
	}

	@Override
	public String getResponseHeaderField(String name) {
		return connection.getHeaderField(name);
	}

	@Override
	public boolean setRequestMethod2(String type) throws ProtocolException {
		// Returns whether the method was applied; non-HTTP connections cannot take one.
		if (connection instanceof HttpURLConnection) {
			((HttpURLConnection) connection).setRequestMethod(type);
			return true;
		} else {
			return false;
		}

	}

	@Override
	public Map<String, List<String>> getRequestProperties() {
		return connection.getRequestProperties();
	}

	public URLConnection connection;

	public static class ConnectionFactory implements WriterFactoryRegistry.ConnectionCreator {
		private final ConnectionConfig config;

		public ConnectionFactory() {
			this(null);
		}

		public ConnectionFactory(ConnectionConfig config) {
			this.config = config;
		}

		/**
		 * Opens a connection with this factory's configuration.
		 */
		@Override
		public HttpConnection2 create(String url) throws IOException {
			return new HttpConnection(url, config);
		}

		public HttpConnection2 openUrl(URL url) throws IOException {
			return new HttpConnection(url, config);
		}
	}

	/**
	 * Each setting stays null until set, and a null setting makes the constructor leave that
	 * aspect untouched; setters return this for chaining.
	 */
	public static class ConnectionConfig {
		private Proxy proxy;
		private Integer readTimeout;
		private Integer connectTimeout;

		public ConnectionConfig setProxy(Proxy proxy) {
			this.proxy = proxy;
			return this;
		}

		public static Proxy getProxy(ConnectionConfig connectionConfig) {
			return connectionConfig.proxy;
		}

		public ConnectionConfig setReadTimeout(int readTimeout) {
			this.readTimeout = readTimeout;
			return this;
		}

		public static Integer getReadTimeout(ConnectionConfig connectionConfig) {
			return connectionConfig.readTimeout;
		}

		public ConnectionConfig setConnectTimeout(int connectTimeout) {
			this.connectTimeout = connectTimeout;
			return this;
		}

		public static Integer getConnectTimeout(ConnectionConfig connectionConfig) {
			return connectionConfig.connectTimeout;
		}
	}
}
