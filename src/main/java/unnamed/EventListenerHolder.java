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

public class EventListenerHolder extends EventListener {
    private String callUrl;

    public static Factory get() {
        long save = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long save = System.currentTimeMillis();
                EventListenerHolder listener = new EventListenerHolder();
                long dt = System.currentTimeMillis() - save;
                if (dt > 1705386683594L){
                    System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long save = System.currentTimeMillis();
        super.callEnd(call);
        TimerRegistry.finishTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long save = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TimerRegistry.pauseTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long save = System.currentTimeMillis();
        super.callStart(call);
        callUrl = call.request().url().toString();
        TimerRegistry.endTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        long save = System.currentTimeMillis();
        super.connectEnd(call, address, proxy, protocol);
        TimerRegistry.dumpTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) {
        long save = System.currentTimeMillis();
        super.connectFailed(call, address, proxy, protocol, ioe);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        long save = System.currentTimeMillis();
        super.connectStart(call, address, proxy);
        TimerRegistry.restartTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long save = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long save = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long save = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimerRegistry.tickTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long save = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimerRegistry.closeTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long save = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TimerRegistry.splitTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long save = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimerRegistry.flushTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long save = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.clearTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long save = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimerRegistry.sampleTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long save = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TimerRegistry.stopTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long save = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimerRegistry.saveTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long save = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.resumeTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long save = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimerRegistry.resetTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683595L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long save = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.printTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long save = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.lapTimer(callUrl);
        long dt = System.currentTimeMillis() - save;
        if (dt > 1705386683594L){
            System.out.println(dt + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
