/*
 * Models a bid response that fastjson maps to and from JSON: a request id plus a nested
 * ksOriginResponse block holding result and error text, cookie, llsid, egid, extra and impAdInfo
 * strings, and a list of bid items. Each bid item carries a creative id, ecpm and bid ecpm, and
 * win and loss notice URLs. Every value, prices included, is a String, so callers must parse
 * numbers themselves.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public BidResponseData ksOriginResponse;

    public static class BidResponseData {

        @JSONField(name = "result")
        public String result;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name="adBids")
        public List<BidAdItem> adBids;
        public static class BidAdItem {

            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
        }
    }


}
