/*
 * Holds user account fields that fastjson maps to JSON keys by each @JSONField name, for example
 * prdId to productId and ctime to createTime.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo2 {

    /**
     * 产品id
     */
    @JSONField(name = "prdId")
    public String productId;

    @JSONField(name = "phoneId")
    public String phoneId;

    /**
     * 用户id
     */
    @JSONField(name = "userId")
    public String userId;

    /**
     * 用户权限凭证
     */
    @JSONField(name = "accessToken")
    public String accessToken;

    @JSONField(name = "headImgUrl")
    public String headImageUrl;

    /**
     * A primitive long, so a JSON object without ctime leaves it at 0.
     */
    @JSONField(name = "ctime")
    public long createTime;

}
