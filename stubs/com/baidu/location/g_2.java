/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location, reached as g_2; a device
 * service that is not rebuilt). The location comes from the platform's LocationManager: while
 * started, the client keeps the enabled providers updating and hands its listeners the newest last
 * known location (61 from GPS, 161 from another provider, 62 when there is none or the permission
 * is missing), with the address from the platform's Geocoder when the option asks for it; once, or
 * every scan span when that is 1000 ms or more. Robolectric tests set the location through
 * ShadowLocationManager and the address through the Geocoder they hand to setGeocoder.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class g_2 {
    private static Geocoder geocoder;
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<c_2> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = describe(lastKnown());
            for (c_2 listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /** Keeps the providers updating, so that the last known location stays fresh. */
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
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

    public g_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The geocoder that addresses are looked up with; by default the platform's. */
    public static void setGeocoder(Geocoder geocoder) {
        g_2.geocoder = geocoder;
    }

    /** Sets the option. */
    public void a(LocationClientOption option) {
        this.option = option;
    }

    /** Adds a listener. */
    public void b(c_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a listener. */
    public void c(c_2 listener) {
        listeners.remove(listener);
    }

    /** Whether the client is started. */
    public boolean b() {
        return started;
    }

    /** Starts locating; the first location is delivered on the main thread. */
    public void c() {
        if (started) {
            return;
        }
        started = true;
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Without the permission there is no location: the delivery says so (62).
        }
        handler.post(locate);
    }

    /** Stops locating. */
    public void d() {
        started = false;
        handler.removeCallbacks(locate);
        try {
            manager.removeUpdates(updates);
        } catch (SecurityException e) {
            // Nothing was requested.
        }
    }

    private Location lastKnown() {
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private BDLocation describe(Location location) {
        if (location == null) {
            return new BDLocation(62);
        }
        BDLocation result = new BDLocation(LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161);
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.radius = location.getAccuracy();
        result.speed = location.getSpeed() * 3.6f;
        result.direction = location.getBearing();
        result.satelliteNumber = location.getExtras() == null ? 0 : location.getExtras().getInt("satellites");
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(location.getTime()));
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                if (geocoder == null) {
                    geocoder = new Geocoder(context);
                }
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.province = address.getAdminArea();
                    result.city = address.getLocality();
                    result.district = address.getSubLocality();
                    result.street = address.getThoroughfare();
                    result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                }
            } catch (IOException e) {
                // No address could be had: the location goes without one.
            }
        }
        return result;
    }
}
