// Stand-in for Baidu location's LocationClient (not served): no device here; start() reports, on the main thread, the location set in System properties stub.location.lat/lng/city/cityCode, or a failed one (TypeServerError, no city) when lat/lng are not set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void stop() {
        started = false;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = read();
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation read() {
        String lat = System.getProperty("stub.location.lat");
        String lng = System.getProperty("stub.location.lng");
        try {
            return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(lat), Double.parseDouble(lng),
                    System.getProperty("stub.location.city"), System.getProperty("stub.location.cityCode"));
        } catch (NullPointerException | NumberFormatException e) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null);
        }
    }
}
