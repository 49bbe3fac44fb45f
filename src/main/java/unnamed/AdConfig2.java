/*
 * Plain data object that fastjson fills from a JSON config. Each field binds to the key in its
 * annotation, so closeAd and delayLoad read the keys "isCloseAd" and "isDelayLoad".
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdConfig2 {

    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;

    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlArraignmentHead;

    @JSONField(name = "isCloseAd")
    public boolean closeAd;

    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;

    /**
     * Keeps -1 when the JSON has no "backAdInterval" key, because fastjson only assigns fields
     * whose keys are present.
     */
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;

    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;

    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;

    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;

    @JSONField(name = "mainScreenSwitch" )
    public boolean mainScreenSwitch;
}
