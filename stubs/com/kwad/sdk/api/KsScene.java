// A stand-in for the Kuaishou ad SDK's request (the SDK is not served).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private int adNum = 1;

    KsScene(long posId) { this.posId = posId; }

    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) { scene = new KsScene(posId); }

        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        /**
         * Ignored in this stub, unlike the Kuaishou SDK, which loads the bid ad the response
         * names.
         */
        public Builder setBidResponse(String bidResponse) { return this; }
        public Builder adNum(int adNum) { scene.adNum = adNum; return this; }
        public Builder width(int width) { return this; }
        public KsScene build() { return scene; }
    }
}
