package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetConfigTest {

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
