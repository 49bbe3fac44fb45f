package unnamed;

/**
 * 应用身份信息持有者
 * <p>
 * 用于传递上报所需的应用和设备信息。
 */
public class AppIdentity {

    /** 设备 ID（可能为空） */
    public String deviceId;

    /** 应用版本名称 */
    public String versionName;

    /** 渠道标识 */
    public String channel;

    /** 应用 appKey */
    public String appKey;

    /** 应用包名 */
    public String packageName;

    /** Android ID */
    public String androidId;

    /** OAID 标识 */
    public String oaid;

    /** IMEI 标识 */
    public String imei;

}
