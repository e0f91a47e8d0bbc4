/*
 * Requests a Wi-Fi scan and, when fine location is granted, reads the results currently held by
 * WifiManager and keeps one entry per SSID and capabilities pair, skipping networks with an empty
 * SSID and ad-hoc ones marked [IBSS]. The filtered list stays in scanResults for getScanResults.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描周围的无线网络
 */
public class WifiScanner {
    public final WifiManager wifiManager;
    public List<ScanResult> scanResults = new ArrayList<>();

    public WifiScanner(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void scanWifi(Context context) {
        Toast toast;
        // 开启扫描
        wifiManager.startScan();
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 权限未获得则返回
            return;
        }
        // startScan returns before the scan completes, so these may be results of an earlier scan.
        List<ScanResult> results = wifiManager.getScanResults();
        if (!CollectionUtils.isNullOrEmpty(results)) {
            // Replaced only when results are present; otherwise the previous list is kept.
            scanResults = new ArrayList<>();
            for (ScanResult result : results) {
                String ssid = result.SSID;
                if (ssid == null || ssid.length() == 0 || result.capabilities.contains("[IBSS]")) {
                    continue;
                }
                boolean found = false;
                for (ScanResult item : scanResults) {
                    // Two access points named "Home" with identical capabilities keep only the
                    // first.
                    if (item.SSID.equals(result.SSID) && item.capabilities.equals(result.capabilities)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    scanResults.add(result);
                }
            }
        } else {
            final int wifiState = wifiManager.getWifiState();
            // The toast is shown only when Wi-Fi is on, so a disabled radio gives no message.
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                toast = Toast.makeText(context, "当前区域没有无线网络", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    public List<ScanResult> getScanResults() {
        return scanResults;
    }
}
