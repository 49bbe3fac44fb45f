// Part of the stand-in for the Kuaishou ad SDK: what every stand-in ad keeps of its request.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class KsStandInAd {
    protected final KsScene scene;

    KsStandInAd(KsScene scene) { this.scene = scene; }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", String.valueOf(scene.getPosId()));
        return info;
    }
}
