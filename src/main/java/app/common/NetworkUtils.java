/*
 * Singleton connectivity check that must be set up with init2(context) before getInstance, which
 * otherwise throws IllegalStateException. Only the application context is stored, so the activity
 * passed in is not retained.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public final Context appContext;

    public NetworkUtils(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static NetworkUtils instance;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("NetworkUtils is not initialized, call init() method first.");
        }
        return instance;
    }

    // 初始化单例实例
    public static void init2(Context context) {
        // Later calls keep the first instance and ignore their context.
        if (instance == null) {
            instance = new NetworkUtils(context);
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no connectivity service or no active network.
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }
}
