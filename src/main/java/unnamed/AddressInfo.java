/*
 * Plain holder for a location lookup reply; fastjson fills each public String field from the JSON
 * key named in its annotation, and keys absent from the reply leave fields null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AddressInfo {
    @JSONField(name = "province")
    public String province;
    @JSONField(name = "infocode")
    public String infocode;
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "city")
    public String city;
    @JSONField(name = "rectangle")
    public String rectangle;
    @JSONField(name = "info")
    public String info;
    @JSONField(name = "adcode")
    public String adcode;
}
