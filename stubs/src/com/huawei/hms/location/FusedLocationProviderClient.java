// Stand-in for Huawei HMS Location Kit, written for this project.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;

/** Reports the last known location of Android's LocationManager (null result when there is none). */
public class FusedLocationProviderClient {
    private final Context context;
    private Handler handler;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Unlike HMS, which keeps sending new fixes, this posts one result, built from the newest last
     * known location of any enabled provider, or null when there is none.
     */
    public Task<Void> requestLocationUpdatesEx(LocationRequest request, LocationCallback callback, Looper looper) {
        Location found = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (found == null || location.getTime() > found.getTime())) found = location;
            }
        } catch (SecurityException e) {
            return new Task<>(null, e);
        }
        LocationResult result = found == null ? null : new LocationResult(Collections.singletonList(found));
        handler = new Handler(looper);
        handler.post(() -> callback.onLocationResult(result));
        return new Task<>(null, null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        return new Task<>(null, null);
    }
}
