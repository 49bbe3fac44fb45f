/*
 * Plain data holder for one drama entry whose public fields fastjson maps to JSON keys of the same
 * names, plus a copy method that resets current.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    public final static int STATE_NONE =0;
    public final static int STATE_ACTIVE =1;
    @JSONField(name = "id")
    public  long id;

    @JSONField(name = "title")
    public  String title;

    @JSONField(name = "coverImage")
    public  String coverImage;

    /**
     * A new object starts with status STATE_NONE (0) and current 1, and a field the JSON leaves
     * out keeps these values.
     */
    @JSONField(name = "status")
    public  int status=STATE_NONE;

    @JSONField(name = "total")
    public  int total;

    @JSONField(name = "current")
    public  int current=1;

    @JSONField(name = "type")
    public  String type;

    @JSONField(name = "desc")
    public  String desc;

    @JSONField(name = "scriptName")
    public  String scriptName;

    @JSONField(name = "scriptAuthor")
    public  String scriptAuthor;

    @JSONField(name = "csjDPDrama")
    public  Object csjDPDrama;

    @Override
    public String toString() {
        // csjDPDrama is left out of the text, and each label comes from StringDecoder.
        return StringDecoder.decode(new byte[]{},new byte[]{})+id+ StringDecoder.decode(new byte[]{},new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{},new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{},new byte[]{})+ status + StringDecoder.decode(new byte[]{},new byte[]{}) + total +StringDecoder.decode(new byte[]{},new byte[]{})+ current+StringDecoder.decode(new byte[]{},new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{},new byte[]{}) + desc + '\'' + StringDecoder.decode(new byte[]{},new byte[]{}) + scriptName + '\''+StringDecoder.decode(new byte[]{},new byte[]{}) + scriptAuthor + '\'' + '}';
    }


    /**
     * Copies every field except current, which is reset to 1, so a copy of an entry at 5 starts at
     * 1. csjDPDrama is the same object reference, not a clone, and a null argument throws
     * NullPointerException.
     */
    public static DramaInfo copyOf(DramaInfo dramaInfo) {
        DramaInfo info = new DramaInfo();
        info.id =dramaInfo.id;
        info.title =dramaInfo.title;
        info.coverImage =dramaInfo.coverImage;
        info.status =dramaInfo.status;
        info.total =dramaInfo.total;
        info.current=1;
        info.type =dramaInfo.type;
        info.desc =dramaInfo.desc;
        info.scriptName =dramaInfo.scriptName;
        info.scriptAuthor =dramaInfo.scriptAuthor;
        info.csjDPDrama=dramaInfo.csjDPDrama;
        return info;
    }
}
