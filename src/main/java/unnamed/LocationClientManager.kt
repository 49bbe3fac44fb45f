/*
 * Runs one-shot location requests through a single AMapLocationClient held in client.
 * requestLocationOnce destroys any earlier client, builds a once-only option, and sends the result
 * to an ILocationListener according to the location's error code. requestAddressesOnly uses that
 * path with the application context and copies the address fields into an AddressBean.
 * stopLocation releases the client, and each new request calls it first.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.syvetor.step.location.AddressBean

/**
 * 定位客户端：单次定位（可带地址）与只取地址
 */
class LocationClientManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance.
         */
        private val lazyInstance = lazy { LocationClientManager() }

        val instance: LocationClientManager
            get() = lazyInstance.value
    }

    interface ILocationListener {
        fun onLocationChanged(location: AMapLocation)

        fun onLocationFailed()
    }

    private var client: AMapLocationClient? = null

    fun requestLocationOnce(context: Context, needAddress: Boolean, gpsFirst: Boolean, listener: ILocationListener) {
        // Any running request is destroyed first, so only one client exists and an older listener
        // gets no further callbacks.
        stopLocation()
        // setOnceLocation(true) makes the client deliver one fix and then stop, rather than
        // updating repeatedly.
        val option = AMapLocationClientOption().setOnceLocation(true).setNeedAddress(needAddress).setGpsFirst(gpsFirst)
        val locationClient = AMapLocationClient(context)
        locationClient.setLocationOption(option)
        locationClient.setLocationListener { location ->
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                listener.onLocationChanged(location)
            } else {
                listener.onLocationFailed()
            }
        }
        client = locationClient
        locationClient.startLocation()
    }

    /** 无定位权限时：只用网络位置换取地址 */
    fun requestAddressesOnly(callback: LocationCallback) {
        // An address is requested, and GPS is not given priority.
        requestLocationOnce(AppHelper.getApplication(), true, false, object : ILocationListener {
            override fun onLocationChanged(location: AMapLocation) {
                val bean = AddressBean()
                bean.type = AddressBean.TYPE_IP
                bean.areaType = AddressBean.AREA_TYPE_AMAP
                bean.province = location.province
                bean.city = location.city
                bean.district = location.district
                // adCode is copied into areaCode together with the province, city and district
                // names.
                bean.areaCode = location.adCode
                callback.onAddressReceived(bean)
            }

            override fun onLocationFailed() {
                // Every failure reaches the callback as code 1.
                callback.onFailure(1)
            }
        })
    }

    fun stopLocation() {
        // onDestroy releases the client, and clearing the reference means a second call does
        // nothing.
        client?.onDestroy()
        client = null
    }
}
