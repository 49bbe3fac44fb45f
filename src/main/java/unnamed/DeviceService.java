/*
 * Registered with ARouter under /device/service so components can look it up. init does nothing.
 * getMdidInfo wraps the OAID cached in AppSdk in a new MdidInfoBean on each call. encodeDeviceId
 * hands the value to StringCodec.encode.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IDeviceService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * The device ids as the app's components see them ({@link com.syvetor.basis.componentprovider.ComponentManager}'s
 * device service): the MSA OAID that OaidManager got for the SDK, and the SDK's codec for device values in requests.
 */
@Route(path = "/device/service")
public class DeviceService implements IDeviceService {

    @Override
    public void init(Context context) {
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        return new MdidInfoBean(AppSdk.getCache().getOaid());
    }

    @Override
    public String encodeDeviceId(String oaid) {
        return StringCodec.encode(oaid);
    }
}
