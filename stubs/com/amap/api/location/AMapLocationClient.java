// A working replacement of AMap's AMapLocationClient on Android's LocationManager and Geocoder: startLocation()
// answers the last known fix at once when there is one, else waits for the next fix of the provider (GPS when
// asked first and enabled, else network); with needAddress the address comes from the Geocoder. A result
// without a fix carries an error code (missing permission, no provider).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationManager manager;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(location, AMapLocation.LOCATION_SUCCESS);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = option.isGpsFirst() && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
            if (last != null && option.isOnceLocation()) {
                // Delivered inside startLocation on the caller's thread, and possibly a stale
                // cached fix, whereas AMap answers through the listener asynchronously.
                deliver(last, AMapLocation.LOCATION_SUCCESS);
                return;
            }
            if (!manager.isProviderEnabled(provider)) {
                if (last != null) {
                    deliver(last, AMapLocation.LOCATION_SUCCESS);
                } else {
                    deliver(null, AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                }
                return;
            }
            if (last != null) {
                deliver(last, AMapLocation.LOCATION_SUCCESS);
            }
            // A fixed 2 s interval that cannot be changed, whereas AMap's option sets the
            // interval.
            manager.requestLocationUpdates(provider, 2000L, 0f, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            deliver(null, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
    }

    public void stopLocation() {
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix, int errorCode) {
        // These are Android's WGS-84 coordinates, not the GCJ-02 ones AMap gives in mainland
        // China.
        AMapLocation result = fix != null ? new AMapLocation(fix) : new AMapLocation(LocationManager.NETWORK_PROVIDER);
        result.setErrorCode(errorCode);
        if (fix != null && option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address address = list.get(0);
                    result.setProvince(address.getAdminArea());
                    result.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                    result.setDistrict(address.getSubLocality());
                    result.setAoiName(address.getFeatureName());
                }
            } catch (Exception ignored) {
                // the fix stands without its address
            }
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }
}
