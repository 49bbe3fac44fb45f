/*
 * Turns the update check's JSON response text into an AdEvent through fastjson, as this fetcher's
 * fetchUpdateInfo step.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * Reads the update check's answer: its JSON fields are taken onto the update's properties by their names
 * (versionCode, versionName, url, updateContent, forced, ignore; fastjson matches them in snake case too);
 * fields under unrelated names are left unset.
 */
public class UpdateInfoParser extends UpdateInfoFetcher {

    @Override
    public AdEvent fetchUpdateInfo(String response) throws Exception {
        // Malformed text makes fastjson throw, and the throws clause passes that on to the caller.
        return JSON.parseObject(response, AdEvent.class);
    }
}
