/*
 * Builds a Volley request that sends an optional protobuf message as the body and turns the reply
 * into a protobuf message of the caller's chosen type. A caller gets a ProtoRequestBuilder from
 * newBuilder. It sets the response prototype, the body message and raw mode on the builder, and
 * build2 then creates the ProtoRequest. createRequest wraps that state in a ProtobufVolleyRequest
 * whose two listeners route back to the outer deliverResponse and deliverError, tagged with the
 * request ID. In envelope mode the reply is first read as NetProtobuf.Response, and a non-zero
 * code becomes an error. In raw mode the reply bytes are the message itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过此Request请求到的都是Protobuffer协议的数据模型.
 */
public class ProtoRequest<T extends Message>
        extends BaseRequest<ProtoRequest<T>, T> {
    /**
     * Response model instance; only its concrete type matters, because parseBody asks it for a
     * fresh builder of that type.
     */
    private final T prototype;
    /**
     * Message sent as the request body and printed as JSON in the log blocks; it may be null, in
     * which case no body is sent.
     */
    private final Message message;
    /**
     * When true, the reply bytes are parsed directly as the prototype type instead of being
     * unwrapped from the NetProtobuf.Response envelope.
     */
    private boolean rawBody;

    /**
     * 创建一个protobuf的网络请求实现
     *
     * @param builder 接口请求的请求参数
     */
    @SuppressWarnings("unchecked")
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        // The builder's template message becomes the body and its payload becomes the response
        // prototype; the cast to T is unchecked because getPayload returns a plain Message.
        this.message = ProtoRequestBuilder.getTemplateMessage(builder);
        this.prototype = (T) ProtoRequestBuilder.getPayload(builder);
        this.rawBody = ProtoRequestBuilder.isRaw(builder);
        // Replaces whatever value the base constructor left in the inherited timeoutMs with 0.
        timeoutMs = 0;
    }

    /**
     * Success path for one request: when logging is on it writes a block of verbose lines with the
     * method, url, request message as JSON, request ID and response, and then hands the response
     * to the listener held by the base class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverResponse(String requestID, Message response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + (message != null ? JsonFormat.printToString(message) : ""));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + requestID);
            // The response is printed as JSON only when it is non-null and its simple class name
            // matches neither of the two StringCodec names; otherwise a single fixed line is
            // logged instead.
            if (response != null && (!response.getClass().getSimpleName().equals(StringCodec.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringCodec.decode(new byte[]{}, new byte[]{})))) {
                AppLogger.logVerbose(
                        StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}) +
                                JsonFormat.printToString(response));
            } else {
                AppLogger.logVerbose(
                        StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.logVerbose(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // With no response listener the parsed response is simply dropped; the raw SuccessListener
        // cast lets any Message through to it.
        if (this.responseListener != null) {
            ((Callbacks.SuccessListener) this.responseListener).onResponse(response);
        }
        // Each timed method measures its own run with System.currentTimeMillis and prints the
        // elapsed value only when it exceeds the fixed limit.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683597L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error counterpart of deliverResponse: it writes the same log block, with the error's message
     * in place of the response (an empty string for a null error), and then forwards the error to
     * errorListener when one is set.
     */
    private void deliverError(String requestID, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) +
                            (message != null ? JsonFormat.printToString(message) : ""));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + requestID);
            AppLogger.logVerbose(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) +
                            ((error != null) ? error.getMessage() : ""));
            AppLogger.logVerbose(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // A null errorListener means the failure is discarded after logging.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683597L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据Message, 创建Builder
     *
     * @param context Context上下文
     * @param message 响应数据的原型, 用于将响应解析出对应类型的数据
     * @param <T>     新的数据类型
     * @return 请求的Builder
     */
    public static <T extends Message> ProtoRequestBuilder<T>
    newBuilder(Context context, T message) {
        long startTime = System.currentTimeMillis();
        // Creates a builder bound to the cached queue for this context and stores message as the
        // response prototype; withPayload is raw-typed, so the returned builder is only nominally
        // a ProtoRequestBuilder<T>.
        ProtoRequestBuilder<T> withPayload = ProtoRequestBuilder.withPayload(
                new ProtoRequestBuilder<>(context, RequestQueues.getCachedQueue(context)), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683596L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return withPayload;
    }

    /**
     * Both lambdas capture requestID, so every log block on the success and error paths names the
     * request that produced it.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Request<?> createRequest(String requestID, JSONObject params) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener successListener =
                (Callbacks.SuccessListener<Message>) response -> deliverResponse(requestID, response);
        Callbacks.ErrorListener errorListener = error -> deliverError(requestID, error);
        // requestID is passed in the token position, so getHeaders later sends it as the value of
        // the one header it builds; message is the body and prototype the response model.
        ProtobufVolleyRequest protobufVolleyRequest = new ProtobufVolleyRequest<>(
                this.method, this.url, requestID, this.message,
                this.prototype, this.rawBody, successListener, errorListener);
        // The caller's errorHandler serves as the retry policy when set; otherwise a default
        // RetryPolicy is built from 10000, 1 and 1.0F.
        if (this.errorHandler != null) {
            protobufVolleyRequest.setRetryPolicy(this.errorHandler);
        } else {
            protobufVolleyRequest.setRetryPolicy(new
                    RetryPolicy(10000,
                    1,
                    1.0F));
        }
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + url);
            // When paramArray is present it is logged in place of the request message, so only one
            // of the two ever appears in this block.
            if (this.paramArray != null) {
                AppLogger.logVerbose(
                        StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                AppLogger.logVerbose(
                        StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}) +
                                (message != null ? JsonFormat.printToString(message) : ""));
            }
            AppLogger.logVerbose(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + requestID);
            AppLogger.logVerbose(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683597L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // The request is returned without being added to any queue here.
        return protobufVolleyRequest;
    }

    /**
     * Request在执行网络请求的实现类，本质就是一个Volley的Request，而且添加了protobuf解析的功能
     *
     * @param <T> 包装类模型，必须是protobuf的模型
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {

        /**
         * Same value as Volley's Request.Method.GET.
         */
        public static final int METHOD_GET = 0;
        /**
         * Receives the message built by parseBody; in createRequest this is the lambda that leads
         * to the outer deliverResponse.
         */
        private final Callbacks.SuccessListener<T> successListener;
        /**
         * Header value sent by getHeaders; an empty or null token leaves the base headers in use.
         */
        private final String token;

        /**
         * 真正的实体数据模型
         */
        private final T prototype;

        /**
         * 提交的内容主体
         */
        private final MessageLite requestBody;

        /**
         * 是否接收原始的protobuf格式数据包
         */
        private final boolean rawProtobuf;

        /**
         * Guards the read of successListener in parseBody.
         */
        private final Object lock = new Object();

        /**
         * 创建一个Volley的Request,本质上是通过Volley驱动的请求.
         * requestBody将作为Body请求体进行提交,
         * 如果你并不需要给服务器提交请求体，可以将requestBody设置为null
         *
         * @param method          当前网络请求类型
         * @param url             当前网络请求的地址
         * @param token           令牌，追加在请求头{@link #getHeaders()}
         * @param requestBody     请求体的body数据
         * @param responseModel   实体数据模型
         * @param isRaw           是否接收原始的protobuf格式数据
         * @param successListener 当请求成功，接收响应内容
         * @param errorListener   当请求出行错误，将回调本方法
         */
        public ProtobufVolleyRequest(int method, String url, String token, MessageLite requestBody, T responseModel, boolean isRaw, Callbacks.SuccessListener<T> successListener, @Nullable Callbacks.ErrorListener errorListener) {
            // Passing errorListener to the Volley base is what makes the inherited deliverError
            // calls in handleResponse reach it; it may be null.
            super(method, url, errorListener);
            this.token = token;
            this.requestBody = requestBody;
            this.successListener = successListener;
            this.prototype = responseModel;
            this.rawProtobuf = isRaw;
        }

        /**
         * 数据包的类型
         *
         * @return 请求体的内容类型
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // Volley sends this content type together with the bytes from getBody.
            String contentType = StringCodec.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * 给与服务器提交数据包的数据内容，没有请求体时返回null。
         *
         * @return 请求的数据包内容
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            // Without a request body this returns null and Volley sends no body, for example when
            // the builder never received setTemplateMessage or one of its aliases.
            if (this.requestBody != null) {
                byte[] bodyBytes = this.requestBody.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683596L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return bodyBytes;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * 按实体类数据模型解析数据包，并回调给成功监听
         *
         * @param bodyBytes 服务器返回的数据包
         * @throws InvalidProtocolBufferException 当protobuf解析错误
         */
        @SuppressWarnings("unchecked")
        private void parseBody(ByteString bodyBytes)
                throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            // With no success listener the bytes are never parsed, so malformed data raises no
            // error on this path.
            if (this.successListener != null) {
                Callbacks.SuccessListener<T> listener;
                // The listener is read under the lock and then called outside it, so the callback
                // never runs while the lock is held.
                synchronized (this.lock) {
                    listener = this.successListener;
                }
                // newBuilderForType yields an empty builder of the prototype's concrete type, and
                // mergeFrom fills it from the bytes; none of the prototype's own field values
                // carry over. An unreadable payload throws InvalidProtocolBufferException to
                // handleResponse.
                listener.onResponse((T)
                        this.prototype.newBuilderForType()
                                .mergeFrom(bodyBytes).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理服务器端返回的响应内容
         */
        public void handleResponse(byte[] response) {
            // Unwraps or parses the reply bytes and ends in exactly one of parseBody, which
            // reaches successListener, or Volley's deliverError, which reaches the error listener.
            // Catching InvalidProtocolBufferException covers both the envelope parse and the
            // payload parse.
            long startTime = System.currentTimeMillis();
            try {
                // Raw mode copies the whole array into a ByteString and treats it as the message
                // itself, with no code or msg check.
                if (this.rawProtobuf) {
                    parseBody(ByteString.copyFrom(response));
                } else {
                    // Envelope mode: the reply carries a code, a msg and a data field, and data
                    // holds the real message bytes.
                    NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(response);
                    if (AppLogger.isEnabled()) {
                        // Integer division by 1000 decides the log form: 7999 bytes gives 7, so
                        // the full envelope is printed as JSON; 8000 bytes gives 8, so only the
                        // size is logged.
                        int sizeKb = resp.getData().size() / 1000;
                        if (sizeKb <= 7) {
                            AppLogger.logInfoSimple(StringCodec.decode(new byte[]{},
                                    new byte[]{}),
                                    StringCodec.decode(new byte[]{}, new byte[]{})
                                            + JsonFormat.printToString(resp));
                        } else {
                            AppLogger.logInfoSimple(StringCodec.decode(new byte[]{},
                                    new byte[]{}),
                                    StringCodec.decode(new byte[]{}, new byte[]{}) + sizeKb + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 means success and data is parsed as the prototype type. Any other
                    // code becomes a YGServerError carrying the server's code and msg, which
                    // Volley's deliverError passes to the error listener and on to the outer
                    // deliverError.
                    if (resp.getCode() == 0) {
                        parseBody(resp.getData());
                    } else {
                        YGServerError ygServerError = new YGServerError();
                        ygServerError.setErrorCode(resp.getCode());
                        ygServerError.setMessage(resp.getMsg());
                        deliverError(ygServerError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only when logging is enabled.
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                // Wrapping in ParseError lets the error listener handle protobuf failures like
                // Volley parse errors, and copying the stack trace makes the trace point at the
                // protobuf parse instead of this line.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the body bytes through untouched together with the cache headers from
         * HttpHeaderParser; all protobuf work is left to deliverResponse. Any exception here
         * becomes a ParseError response.
         */
        @Override
        public Response<byte[]>
        parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> result = Response.success(response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683596L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683596L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }

        /**
         * Volley calls this with the bytes returned by parseNetworkResponse, and handleResponse
         * does the parsing and routing.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            handleResponse((byte[]) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A non-empty token yields a new map holding only that one header, so the base headers are
         * not merged in. An empty or null token falls back to super.getHeaders.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.token)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringCodec.decode(new byte[]{}, new byte[]{}),
                        this.token);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683596L) {
                    System.out.println(elapsed
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
    }

    /**
     * ProtoRequest实现的接口请求的请求参数
     *
     * @param <T> Protobuf的数据模型
     */
    public static class ProtoRequestBuilder<T extends Message>
            extends BaseRequest.Builder<ProtoRequest<T>, T> {
        /**
         * Response prototype, set only through withPayload and read back by getPayload.
         */
        private T payload;
        /**
         * Request body message; any Message type is accepted, independent of T.
         */
        private Message templateMessage;
        /**
         * Starts false; setRaw and withPrototype can only switch it on, and nothing here switches
         * it back off.
         */
        private boolean raw = false;

        /**
         * Private, so outside code obtains builders through ProtoRequest.newBuilder.
         */
        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * 获得是否设置了原始的protobuff
         *
         * @return 设置是否是原始protobuff数据类型返回的
         */
        public static boolean isRaw(ProtoRequestBuilder builder) {
            // Static accessor that the ProtoRequest constructor uses to copy the raw flag.
            long startTime = System.currentTimeMillis();
            boolean raw = builder.raw;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }

        /**
         * 获得作为请求体提交的消息
         *
         * @return 请求体消息
         */
        public static Message getTemplateMessage(ProtoRequestBuilder builder) {
            // Returns null when no body message was set.
            long startTime = System.currentTimeMillis();
            Message message = builder.templateMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * 设置实体数据模型
         *
         * @param payload 实体数据模型，提供一个实例即可
         */
        private ProtoRequestBuilder<T> setPayload(T payload) {
            long startTime = System.currentTimeMillis();
            this.payload = payload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Returns null when no prototype was set; parseBody would then fail once it tries to build
         * from it.
         */
        public static Message getPayload(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message payload = builder.payload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }

        /**
         * Static, raw-typed entry to the private setPayload, used by newBuilder; the payload is
         * stored unchecked against T.
         */
        @SuppressWarnings("unchecked")
        public static ProtoRequestBuilder withPayload(ProtoRequestBuilder builder, Message payloads) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder payload = builder.setPayload(payloads);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }

        /**
         * Each call runs build2 and so returns a new ProtoRequest, not a cached one.
         */
        @Override
        public ProtoRequest<T> self() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> build = build2();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return build;
        }

        @SuppressWarnings("unchecked")
        public ProtoRequest<T> build2() {
            long startTime = System.currentTimeMillis();
            // A missing params object defaults to an empty JSONObject, so later code never sees
            // null params.
            if (this.params2 == null) {
                this.params2 = new JSONObject();
            }
            // The url is the one required field: without it the builder throws
            // IllegalArgumentException and no request is created.
            if (this.url2 == null) {
                IllegalArgumentException argumentException = new
                        IllegalArgumentException(StringCodec.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683596L) {
                    System.out.println(elapsed
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                throw argumentException;
            }
            // The constructor reads the body message, prototype and raw flag back through the
            // static accessors.
            ProtoRequest protoRequest = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return protoRequest;
        }

        /**
         * 设置作为请求体提交的消息
         *
         * @param message 请求体消息
         */
        public <M extends Message> ProtoRequestBuilder<T>
        setTemplateMessage(M message) {
            // Replaces any earlier body message; passing null clears it, so getBody then sends
            // nothing.
            long startTime = System.currentTimeMillis();
            this.templateMessage = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 接收原始的protobuf数据流，设置后响应不再按NetProtobuf.Response包装进行解析
         */
        public ProtoRequestBuilder<T> setRaw() {
            // Makes handleResponse skip the NetProtobuf.Response envelope and its code check.
            long startTime = System.currentTimeMillis();
            this.raw = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683596L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // The request message and raw mode under the names the builders are called by.
        public <M extends Message> ProtoRequestBuilder<T> setBody(M message) {
            return setTemplateMessage(message);
        }

        public <M extends Message> ProtoRequestBuilder<T> body(M message) {
            return setTemplateMessage(message);
        }

        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(M message) {
            return setTemplateMessage(message);
        }

        public <M extends Message> ProtoRequestBuilder<T> setRequest(M message) {
            return setTemplateMessage(message);
        }

        public <M extends Message> ProtoRequestBuilder<T> setMessage(M message) {
            return setTemplateMessage(message);
        }

        /**
         * Turns on raw mode exactly as setRaw does; the payload is left unchanged.
         */
        public ProtoRequestBuilder<T> withPrototype() {
            return setRaw();
        }
    }
}
