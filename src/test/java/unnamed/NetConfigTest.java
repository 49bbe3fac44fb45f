package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetConfigTest {

    /** The global config fetch goes out on the SDK's request queue; no server answers here, so it fails back. */
    @Test
    public void globalConfigFetchFailsBackThroughItsCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, AdConfig9.builder().build());
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<AdConfig4> config = new AtomicReference<>();
        AdManager3.getInstance(app).fetchConfigWithCallback(new ResultCallback4<AdConfig4>() {
            @Override
            public void onSuccess(AdConfig4 result) {
                config.set(result);
            }

            @Override
            public void onError(String message) {
                error.set(String.valueOf(message));
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (error.get() == null && config.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(error.get());
        assertNull(config.get());
    }

    /** Protobuf answers come in an envelope: code 0 carries the message, any other code is a server error. */
    @Test
    public void protobufEnvelopeGivesMessageOrServerError() {
        AtomicReference<GlobalConfigBeanPb.Resp> answer = new AtomicReference<>();
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        ProtoRequest.ProtobufVolleyRequest<GlobalConfigBeanPb.Resp> request = new ProtoRequest.ProtobufVolleyRequest<>(
                Request.Method.POST, "http://localhost/", "", GlobalConfigBeanPb.Req.getDefaultInstance(),
                GlobalConfigBeanPb.Resp.getDefaultInstance(), false, answer::set, failure::set);

        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder().setProjectId("p1").setBidCacheTime(30).build();
        request.handleResponse(NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray());
        assertEquals("p1", answer.get().getProjectId());
        assertEquals(30, GlobalConfigConverter.parseGlobalConfig(answer.get()).bidCacheTime);

        request.handleResponse(NetProtobuf.Response.newBuilder().setCode(7).setMsg("busy").build().toByteArray());
        assertTrue(failure.get() instanceof YGServerError);
        assertEquals(7, ((YGServerError) failure.get()).getErrorCode());
        assertEquals("busy", failure.get().getMessage());
    }
}
