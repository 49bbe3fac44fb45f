/*
 * Holds image and action URLs that fastjson fills from the JSON keys named in the annotations, and
 * warms Glide's cache with the three image URLs. preload2 hands preloadImages to
 * ThreadUtils2.runOnMainImmediately. Each URL is requested at IMMEDIATE priority with the DATA
 * disk strategy, which keeps the fetched source bytes. actionUrl and displayCondition are only
 * carried as data here.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PreloadImages {

    @JSONField(name = "img")
    public String imageUrl;

    @JSONField(name = "subImg")
    public String subImageUrl;

    @JSONField(name = "movieImg")
    public String movieImageUrl;

    @JSONField(name = "action")
    public String actionUrl;

    @JSONField(name = "erlouImgDispalyCondition")
    public int displayCondition;


    /*
    * 预加载图片
    * */
    private void preloadImages(){
        final RequestOptions options = new RequestOptions().priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(AppHelper.getApplication()).load(imageUrl).apply(options).preload();
        Glide.with(AppHelper.getApplication()).load(subImageUrl).apply(options).preload();
        Glide.with(AppHelper.getApplication()).load(movieImageUrl).apply(options).preload();
    }

    public static class PreloadItem extends StateBase {
    }

    public void preload2(){
        ThreadUtils2.runOnMainImmediately(()->preloadImages());
    }
}
