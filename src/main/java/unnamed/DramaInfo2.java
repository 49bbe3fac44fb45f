/*
 * Holds one drama entry for fastjson mapping: title, sort position, id and an opaque extra object.
 * It also holds a nested TubeInfo whose fields are bound to JSON keys through @JSONField names.
 * copyOf builds a copy with its own TubeInfo, so edits to the copy's TubeInfo leave the source
 * untouched.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo2 {
    public String title;
    public TubeInfo tubeInfo;
    public int sortIndex;
    public long dramaId;

    /**
     * Bound to the JSON key ksDPDrama. Because it is typed as Object, fastjson fills it with
     * whatever parsed value that key holds.
     */
    @JSONField(name = "ksDPDrama")
    public Object extraData;

    /**
     * Copies title, sortIndex and dramaId into a new instance and builds a new TubeInfo. extraData
     * and TubeInfo.desc are not copied and stay null, and String fields are shared by reference.
     * Both other and other.tubeInfo must be non-null, or a NullPointerException is thrown.
     */
    public static DramaInfo2 copyOf(DramaInfo2 other) {
        DramaInfo2 newInstance = new DramaInfo2();
        TubeInfo newTubeInfo = new TubeInfo();

        newInstance.title = other.title;
        newInstance.sortIndex = other.sortIndex;
        newInstance.dramaId = other.dramaId;

        TubeInfo otherTubeInfo = other.tubeInfo;
        newTubeInfo.tubeName = otherTubeInfo.tubeName;
        newTubeInfo.freeEpisodeCount = otherTubeInfo.freeEpisodeCount;
        newTubeInfo.tubeId = otherTubeInfo.tubeId;
        newTubeInfo.playCount = otherTubeInfo.playCount;
        newTubeInfo.authorId = otherTubeInfo.authorId;
        newTubeInfo.totalEpisodeCount = otherTubeInfo.totalEpisodeCount;
        newTubeInfo.unlockEpisodeCount = otherTubeInfo.unlockEpisodeCount;
        newTubeInfo.authorName = otherTubeInfo.authorName;
        newTubeInfo.episodeNumber = otherTubeInfo.episodeNumber;
        newTubeInfo.finished = otherTubeInfo.finished;
        newTubeInfo.coverUrl = otherTubeInfo.coverUrl;
        newTubeInfo.locked = otherTubeInfo.locked;

        newInstance.tubeInfo = newTubeInfo;

        return newInstance;
    }

    public static class TubeInfo {
        @JSONField(name = "tubeId")
        public long tubeId;

        @JSONField(name = "tubeName")
        public String tubeName;

        @JSONField(name = "coverUrl")
        public String coverUrl;

        @JSONField(name = "episodeNumber")
        public int episodeNumber;

        @JSONField(name = "freeEpisodeCount")
        public int freeEpisodeCount;

        @JSONField(name = "playCount")
        public long playCount;

        @JSONField(name = "totalEpisodeCount")
        public int totalEpisodeCount;

        @JSONField(name = "unlockEpisodeCount")
        public int unlockEpisodeCount;

        @JSONField(name = "desc")
        public String desc;

        @JSONField(name = "authorId")
        public String authorId;

        @JSONField(name = "authorName")
        public String authorName;

        /**
         * The JSON key is isFinished while the field is finished, so renaming either side alone
         * breaks the mapping.
         */
        @JSONField(name = "isFinished")
        public boolean finished;

        @JSONField(name = "locked")
        public boolean locked;
    }
}
