/*
 * Plain data holder for one ad's title, description, button text, app name and package, icon and
 * image URLs, click and landing URLs, source and id. Every field is public, mutable and starts as
 * null, with no checks.
 */
package unnamed;

public class AdInfo3 {
    /**
     * 广告title
     */
    public String title;
    /**
     * 广告描述
     */
    public String description;

    /**
     * 点击广告号召按钮文字
     */
    public String buttonText;

    /**
     * 广告应用名称
     */
    public String appName;
    /**
     * 广告包名
     */
    public String packageName;
    /**
     * App Icon 图片url
     */
    public String iconUrl;
    /**
     * 广告大图片地址
     */
    public String imageUrl;
    /**
     * 广告点击地址
     */
    public String clickUrl;

    public String source;

    public String landingUrl;

    public String adId;
}
