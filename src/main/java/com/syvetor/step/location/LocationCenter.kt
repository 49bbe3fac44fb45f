/*
 * Gets the device location behind a permission check and delivers the result to a
 * LocationCallback. If permission is granted, one location fix is requested and turned into an
 * AddressBean. If it is denied, the code either asks for an address only or reports failure. The
 * code reaches every location request through the shared LocationClientManager instance.
 */
package com.syvetor.step.location

import android.app.Activity
import com.amap.api.location.AMapLocation
import com.syvetor.step.permission.LocationPermissionActivity
import unnamed.LocationCallback
import unnamed.LocationClientManager

class LocationCenter {

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so even concurrent first reads of instance
         * create only one LocationCenter.
         */
        private val lazyInstance = lazy {
            LocationCenter()
        }

        val instance: LocationCenter
            get() = lazyInstance.value
    }

    fun requestLocation(
        activity: Activity,
        requestAddress: Boolean,
        showPermissionHint: Boolean,
        locationCallback: LocationCallback
    ) {
        // Failure code 1 means permission was denied with no address fallback, and 2 means the
        // location fix failed; codes from the address-only path are passed through unchanged.
        LocationPermissionActivity.checkPermission(showPermissionHint, object : LocationPermissionActivity.PermissionCallback {
            override fun onGranted2() {
                LocationClientManager.instance.requestLocationOnce(
                    activity,
                    true,
                    true,
                    object : LocationClientManager.ILocationListener {
                        override fun onLocationChanged(location: AMapLocation) {
                            val bean = AddressBean()
                            // Every bean built from a fix gets these same type and areaType
                            // values, whatever the location holds.
                            bean.type = 1
                            bean.areaType = 2
                            bean.province = location.province
                            bean.city = location.city
                            bean.district = location.district
                            bean.aoiName = location.aoiName
                            // String concatenation turns a null adCode into the text "null" rather
                            // than null.
                            bean.areaCode = "" + location.adCode //区域码
                            bean.latitude = location.latitude
                            bean.longitude = location.longitude
                            locationCallback.onAddressReceived(bean)
                        }

                        override fun onLocationFailed() {
                            locationCallback.onFailure(2)
                        }
                    })
            }

            override fun onDenied2() {
                // The requestAddress flag only matters after a denial, where it decides between
                // the address-only request and failure code 1.
                if (requestAddress) {
                    LocationClientManager.instance.requestAddressesOnly(object : LocationCallback {
                        override fun onAddressReceived(bean: AddressBean?) {
                            locationCallback.onAddressReceived(bean)
                        }

                        override fun onFailure(code: Int) {
                            locationCallback.onFailure(code)
                        }
                    })
                } else {
                    locationCallback.onFailure(1)
                }
            }

        })
    }


    /**
     * Stops through the same shared LocationClientManager that requestLocation uses.
     */
    fun stopLocation() {
        LocationClientManager.instance.stopLocation()
    }
}
