/*
 * Tests the network layer's conversions. The protobuf envelope handling of ProtobufVolleyRequest
 * is fed raw response bytes. NetworkUtils joins headers and extracts origins.
 * GlobalConfigConverter turns protobuf config messages into the beans the ad loader uses. No
 * request goes on the network: handleResponse is called directly with built messages.
 */
package unnamed;

import java.util.Map;
import java.util.List;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Arrays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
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
        // Default Req and Resp instances give the request its body and the parser for the reply.
        // The answer and failure references record which of the two listeners fired.
        ProtoRequest.ProtobufVolleyRequest<GlobalConfigBeanPb.Resp> request = new ProtoRequest.ProtobufVolleyRequest<>(
                Request.Method.POST, "http://localhost/", "", GlobalConfigBeanPb.Req.getDefaultInstance(),
                GlobalConfigBeanPb.Resp.getDefaultInstance(), false, answer::set, failure::set);

        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder().setProjectId("p1").setBidCacheTime(30).build();
        // The Resp message is serialised into the envelope's data bytes, and the whole envelope is
        // then serialised again, just as a server reply would arrive.
        request.handleResponse(NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray());
        assertEquals("p1", answer.get().getProjectId());
        assertEquals(30, GlobalConfigConverter.parseGlobalConfig(answer.get()).bidCacheTime);

        // A non-zero code carries no data. The failure listener gets a YGServerError that holds
        // the code and takes its message from msg.
        request.handleResponse(NetProtobuf.Response.newBuilder().setCode(7).setMsg("busy").build().toByteArray());
        assertTrue(failure.get() instanceof YGServerError);
        assertEquals(7, ((YGServerError) failure.get()).getErrorCode());
        assertEquals("busy", failure.get().getMessage());
    }

    /** A response's header values join with ';' (none gives ""); an address's origin keeps scheme, host and any port. */
    @Test
    public void headersJoinAndOriginsDropThePath() {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Set-Cookie", Arrays.asList("a=1", "b=2"));
        headers.put("Empty", new ArrayList<>());
        // Each header's list of values becomes a single string joined with ';'. An empty list
        // gives "" rather than no entry.
        Map<String, String> joined = NetworkUtils.joinHeaders(headers);
        assertEquals("a=1;b=2", joined.get("Set-Cookie"));
        assertEquals("", joined.get("Empty"));
        // The origin keeps scheme, host and an explicit port, and drops path and query. Text that
        // does not parse as a URL is returned unchanged.
        assertEquals("https://h.example:8443", NetworkUtils.getOrigin("https://h.example:8443/p?q=1"));
        assertEquals("http://h.example", NetworkUtils.getOrigin("http://h.example/p"));
        assertEquals("not a url", NetworkUtils.getOrigin("not a url"));
    }

    /**
     * A position's protobuf config becomes the bean the loader caches: a rule's outer order is its priority, its inner
     * order its weight; bid rules stay apart; at least one ad is to be filled.
     */
    @Test
    public void positionConfigKeepsItsOrdersBidsAndAFillTargetOfAtLeastOne() {
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder().setStgId("stg-1").setIntervalTime(30)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("a").setOutSort(2).setInSort(7).setEcpm(1.5))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("b"))
                .build();
        // The AdRuleConfig's outSort becomes the item's priority and its inSort becomes the
        // weight. Entries from bidConfigs go only into getBidConfigs.
        PositionConfigBean bean = GlobalConfigConverter.toPositionConfigBean(resp);
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals(2, item.getPriorityS());
        assertEquals(7, item.getWeightL());
        assertEquals(1.5, item.getThirdEcpm(), 0);
        assertEquals("[b]", bean.getBidConfigs().stream().map(PositionConfigBean.PositionConfigItem::getAdId).toList().toString());
        assertEquals("stg-1", bean.getStgId());
        assertEquals(30, bean.getIntervalTime());
        // No fill target was set in resp, so the bean falls back to 1. An explicit 3 is kept as it
        // is.
        assertEquals(1, bean.getFillAdTargetNum());
        assertEquals(3, GlobalConfigConverter.toPositionConfigBean(resp.toBuilder().setFillAdTargetNum(3).build()).getFillAdTargetNum());
    }
}
