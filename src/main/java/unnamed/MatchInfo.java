/*
 * Fastjson-bound record of a test match: the JSON key isMatch fills the int matchFlag, and
 * toString joins the flag, owner and test name with decoded labels, quoting owner and name and
 * closing with a brace.
 */
package unnamed;

public class MatchInfo {
    @com.alibaba.fastjson.annotation.JSONField(name = "testName")
    public String testName;

    @com.alibaba.fastjson.annotation.JSONField(name = "owner")
    public String owner;

    @com.alibaba.fastjson.annotation.JSONField(name = "isMatch")
    public int matchFlag;

    @Override
    public String toString() {
        return  StringDecoder.decode(new byte[]{}, new byte[]{}) + matchFlag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{})  + testName + '\'' +
                '}';
    }
}
