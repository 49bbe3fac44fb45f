/*
 * Immutable holder for an HTTP status code, a header list and a body that is either an in-memory
 * byte array or a stream, never both. Each constructor picks one form, and getContentStream gives
 * a single stream view over whichever form was supplied.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/** HTTP响应 */
public final class HttpResponse2 {

    /** 状态码 */
    private final int statusCode;
    /** 响应数据 */
    @Nullable
    private final byte[] body;
    /** 响应头信息 */
    private final List<ResponseHeader> headers;
    /** 输入流 */
    @Nullable
    private final InputStream stream;
    /** 内容长度 */
    private final int contentLength;

    public HttpResponse2(int statusCode, List<ResponseHeader> headers) {
        // Header-only response: no stream and length -1, so getContentStream returns null.
        this(statusCode, headers, -1, null);
    }

    public final List<ResponseHeader> getHeaders() {
        // Callers get a read-only view, but the list passed to the constructor is stored as is, so
        // later changes to it still show through.
        return Collections.unmodifiableList(headers);
    }

    public final int getContentLength() {
        return contentLength;
    }

    /**
     * 获取内容输入流
     */
    public final @Nullable InputStream getContentStream() {
        // A stored stream is returned itself, so repeated calls share one read position; a byte
        // body gets a fresh stream on each call.
        if (stream != null) {
            return stream;
        }
        if (body != null) {
            return new ByteArrayInputStream(body);
        }
        return null;
    }

    /**
     * 获取状态码
     */
    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * 获取响应结果
     */
    public final @Nullable byte[] getBody() {
        return body;
    }

    public HttpResponse2(int statusCode,
                       @NonNull List<ResponseHeader> headers,
                       int length,
                       @Nullable InputStream stream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = length;
        this.stream = stream;
        this.body = null;
    }

    public HttpResponse2(int statusCode,
                       @NonNull List<ResponseHeader> headers,
                       @NonNull byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        // The length comes from the array, so a byte-body response always reports its real size.
        this.contentLength = body.length;
        this.body = body;
        this.stream = null;
    }

}
