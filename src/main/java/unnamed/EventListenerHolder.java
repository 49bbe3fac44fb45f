/*
 * Follows each OkHttp call through its lifecycle and reports every stage to a static TimerRegistry
 * method, passing the request URL. The Factory from get() builds a new listener on each create, so
 * each call keeps its own callUrl. callStart stores the URL, and each later callback passes that
 * stored value to a different TimerRegistry method: dnsStart goes to closeTimer and callEnd to
 * finishTimer, for example. Only callStart assigns callUrl, so any event that arrives before it
 * passes null.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When a call opens a new HTTPS connection, OkHttp's usual event order makes the TimerRegistry
 * calls in this sequence: endTimer, closeTimer, tickTimer, restartTimer, lapTimer, printTimer,
 * dumpTimer, sampleTimer, clearTimer, flushTimer, splitTimer, resetTimer, resumeTimer, saveTimer,
 * stopTimer, finishTimer. A reused pooled connection skips the DNS and connect stages, and a
 * request without a body skips flushTimer and splitTimer.
 */
public class EventListenerHolder extends EventListener {
    /**
     * Written only in callStart and read by every other callback; it is null until callStart runs
     * and is never cleared after that.
     */
    private String callUrl;

    /**
     * Each call returns a new anonymous Factory. Its create ignores the Call and returns a fresh
     * EventListenerHolder, so two calls never share a listener or a callUrl.
     */
    public static Factory get() {
        long startTime = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long callbackStart = System.currentTimeMillis();
                EventListenerHolder listener = new EventListenerHolder();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683594L){
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        TimerRegistry.finishTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TimerRegistry.pauseTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // The full URL string, query included, is the key, so two calls to the same URL pass
        // identical strings to TimerRegistry.
        callUrl = call.request().url().toString();
        TimerRegistry.endTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, address, proxy, protocol);
        TimerRegistry.dumpTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, address, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, address, proxy);
        TimerRegistry.restartTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimerRegistry.tickTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimerRegistry.closeTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TimerRegistry.splitTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimerRegistry.flushTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.clearTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimerRegistry.sampleTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TimerRegistry.stopTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimerRegistry.saveTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.resumeTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimerRegistry.resetTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.printTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.lapTimer(callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683594L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
