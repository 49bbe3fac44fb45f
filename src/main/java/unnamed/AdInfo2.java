/*
 * Plain mutable holder for a set of device identifiers, result, error and status codes, and app
 * details such as package name, app id and version. Each of the fourteen fields has exactly one
 * getter and one setter, and none of them checks its input. A new instance therefore holds null
 * for every string and 0 for every int until a setter runs. Nothing is shared between instances
 * and no call order is needed.
 */
package unnamed;

/**
 * 广告 信息 数据
 */
public class AdInfo2 {
    /**
     * The three identifier strings are stored exactly as passed; null or empty values are kept as
     * they are.
     */
    private String oaid;
    private String vaid;
    private String aaid;
    /**
     * resultCode, errorCode and status are separate ints with no rule tying them together, so a
     * caller must set each one it wants reported.
     */
    private int resultCode;
    private String message;
    private String token;
    private int errorCode;
    private int sdkLevel;
    private int status;
    private String imei;
    private String serial;
    private String packageName;
    private String appId;
    private int version;

    /**
     * DEFAULT_CODE is 1, but no field here starts from it, so a fresh instance still reports 0 for
     * resultCode.
     */
    public interface Flags {
        int DEFAULT_CODE = 1;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setVaid(String str) {
        this.vaid = str;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setVersion(int i) {
        this.version = i;
    }

    public void setSerial(String str) {
        this.serial = str;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public String getAaid() {
        return this.aaid;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getVersion() {
        return this.version;
    }

    public String getOaid() {
        return this.oaid;
    }

    public String getVaid() {
        return this.vaid;
    }

    public void setErrorCode(int i) {
        this.errorCode = i;
    }

    public String getToken() {
        return this.token;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSdkLevel() {
        return this.sdkLevel;
    }

    public void setOaid(String str) {
        this.oaid = str;
    }

    public String getImei() {
        return this.imei;
    }

    public void setResultCode(int i) {
        this.resultCode = i;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setImei(String str) {
        this.imei = str;
    }

    public void setSdkLevel(int i) {
        this.sdkLevel = i;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setAaid(String str) {
        this.aaid = str;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public String getAppId() {
        return this.appId;
    }
}
