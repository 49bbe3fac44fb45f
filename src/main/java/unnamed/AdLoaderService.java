/*
 * ARouter-registered loader endpoint: every load wraps the request in a new AdSlotController,
 * attaches the caller's listener through dispatchEvent and returns the controller as the holder;
 * showing asks the holder to show its own loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAdErrorCodes;
import com.syvetor.basis.componentprovider.IAdLoader;

import org.json.JSONObject;

/**
 * The SDK's public loader as AdLoadManager2 reaches it through {@link com.syvetor.basis.componentprovider.ComponentManager}
 * (ad loader and its error codes): each request gets a slot controller over the position worker, as the ad
 * provider's requests do.
 */
@Route(path = "/ad/loader")
public class AdLoaderService implements IAdLoader, IAdErrorCodes {

    @Override
    public void init(Context context) {
    }

    @Override
    public AdViewHolder loadAd(AdLoaderManager3 request, RequestBuilder3 listener) {
        AdViewHolder holder = new AdSlotController(request);
        holder.dispatchEvent(listener);
        return holder;
    }

    /** The position and size in the parameters go by names hidden in the caller: the request carries its activity. */
    @Override
    public AdViewHolder loadSizedAd(Activity activity, JSONObject params, RequestBuilder3 listener) {
        // A fresh request is built here, so only the activity reaches the controller; params is
        // not read by this method.
        AdLoaderManager3 request = new AdLoaderManager3();
        request.setActivity(activity);
        return loadAd(request, listener);
    }

    @Override
    public void showAd(Activity activity, JSONObject params, AdViewHolder ad) {
        // The JSON params are not used; the holder shows the loader it already carries in the
        // given activity.
        ad.showAd(activity, ad.getAdLoader());
    }

    /** The core's code for a show asked while its position has nothing loaded yet (SingleAdCascade). */
    @Override
    public int getPendingTaskCode() {
        return 506;
    }
}
