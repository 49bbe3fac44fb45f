/*
 * Holds reward video and splash statistics that fastjson maps to and from JSON. Each JSONField
 * name equals its field name, so renaming a Java field leaves the JSON key unchanged. All fields
 * are public and unchecked.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A class for RV stats data.
 */
public class RewardVideoStats {

    @JSONField(name = "dataTime") public long dataTime;       // 数据刷新时间戳;
    /**
     * The ARPU is kept as a String rather than a number, so it must be parsed before any
     * arithmetic is done with it.
     */
    @JSONField(name = "realtimeAllArpu") public String realtimeAllArpu;
    @JSONField(name = "rewardVideoFinishCount") public long rewardVideoFinishCount;    // 激励视频播放完成次数;
    @JSONField(name = "todayRewardVideoFinishCount") public long todayRewardVideoFinishCount; // 激励视频当日播放完成次数;
    @JSONField(name = "splashShowCount") public long splashShowCount;         // 开屏展示次数;
    @JSONField(name = "firstRewardVideoEcpm") public String firstRewardVideoEcpm;      // 首个激励视频的ecpm;
    /**
     * Several eCPM values are carried in this single String, in a format that the code here does
     * not define.
     */
    @JSONField(name = "lastRewardVideoEcpms") public String lastRewardVideoEcpms;      // 最新N个激励视频的ecpm;


    /**
     * Joins decoded label pieces with each field value in turn. The String fields are wrapped in
     * single quotes, and a null prints as null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu +
                "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm +
                "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
