/*
 * Robolectric tests of the location request path. Each request starts LocationPermissionActivity
 * from a plain top activity, and the test builds that activity from the started intent. It then
 * feeds a GPS location through the shadow LocationManager and reads what LocationCallback
 * received. Addresses and failure codes collect in one list, so each test checks both their order
 * and their types. The main looper is idled after each step, because the permission page and the
 * location delivery post their work to it.
 */
package com.syvetor.step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.syvetor.step.consts.debug.InformationEdit;
import com.syvetor.step.location.AddressBean;
import com.syvetor.step.location.LocationCenter;
import com.syvetor.step.permission.LocationPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import unnamed.LocationCallback;

@RunWith(RobolectricTestRunner.class)
public class AppLocationTest {

    /**
     * Holds AddressBean objects from onAddressReceived and Integer codes from onFailure, in the
     * order they arrive.
     */
    private final List<Object> results = new ArrayList<>();
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onAddressReceived(AddressBean addressBean) {
            results.add(addressBean);
        }

        @Override
        public void onFailure(int i) {
            results.add(i);
        }
    };

    /** Runs the request through the permission page the way the program starts it. */
    private void request() {
        request(top -> LocationCenter.Companion.getInstance().requestLocation(top, true, true, callback));
    }

    /**
     * Takes the call to run, so that both LocationCenter and the debug panel item go through the
     * same permission-page steps.
     */
    private void request(Consumer<Activity> ask) {
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ask.accept(top);
        // Idling runs the posted work, so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails here if the request did not go through the permission page first.
        assertEquals(LocationPermissionActivity.class.getName(), started.getComponent().getClassName());
        // Building the page from the captured intent runs its lifecycle, and the rest of the test
        // depends on that.
        Robolectric.buildActivity(LocationPermissionActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedLocationReportsTheAddress() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so the request can wait for a location. The coordinates below are the
        // values the asserts compare.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        request();
        // Checks that nothing has arrived yet, before any location is simulated.
        assertEquals(0, results.size());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        AddressBean bean = (AddressBean) results.get(0);
        assertEquals(AddressBean.TYPE_LOCATION, bean.type);
        // Compared with a tolerance of 0.001, because the value passes through double arithmetic.
        assertEquals(30.25, bean.latitude, 0.001);
    }

    /** The step debug panel's "My location" asks the same way and toasts the address as JSON. */
    @Test
    public void debugPanelMyLocationToastsTheAddress() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode's own provider does this on a device, before the App
        // Item 5 of the debug model receives the top activity and a null value, and its onChange
        // starts the request.
        request(top -> InformationEdit.buildDebugModel().getItems().get(5).onChange(top, null));
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's android.R.id.message view holds the address as JSON, which is parsed here to
        // read the latitude.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(30.25, JSON.parseObject(text.getText().toString()).getDoubleValue("latitude"), 0.001);
    }

    @Test
    public void noProviderReportsFailure() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, there is nothing to ask for a location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        request();
        // Exactly one callback is expected: onFailure with 2, and no address.
        assertEquals(Collections.singletonList((Object) 2), results);
    }
}
