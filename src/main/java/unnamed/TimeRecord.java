package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 时间记录实体类
 * 
 * <p>该类使用Fastjson注解映射JSON字段，确保序列化和反序列化时字段名保持一致。</p>
 */
public class TimeRecord {

    /**
     * 首次时间
     */
    @JSONField(name = "firstTime")
    public Integer firstTime;

    /**
     * 首次日期
     */
    @JSONField(name = "firstDay")
    public Integer firstDay;
    
    /**
     * 最后的字母标识
     */
    @JSONField(name = "lastLetter")
    public String lastLetter;
}
