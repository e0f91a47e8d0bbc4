/*
 * Lets the user pick a place on a map and hands it back to the calling screen. Starting
 * coordinates, address and shop name come from the launching Intent; once the map is ready it
 * either marks them or, when both coordinates are zero, asks for one location fix. A fix updates
 * lat and lng, sets isWaitingSites and starts a nearby search through the view model, and the
 * observed result fills the site list and, while that flag is set, selects the first site. Picking
 * a site rewrites the shared lat, lng, familyAddress and shopName fields and redraws the marker,
 * and Save returns those four fields.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityPetalMapBinding;
import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.ui.adapter.SiteAdapter;
import com.velnoto.android.kjzl.ui.viewmodel.PetalMapViewModel;

import json.ApiResponse;
import json.JsonArray;

import app.common.AgConfig;
import app.common.DimensionUtils;
import app.common.PrefsStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PetalMapActivity extends BaseActivity implements OnMapReadyCallback {
    public ActivityPetalMapBinding binding;
    public PetalMapViewModel viewModel;
    public MapView mapView;
    public Bundle savedState;
    public HuaweiMap map;
    public Marker marker;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    /**
     * Current selection; lat and lng both exactly 0 is read as "no coordinates" by onMapReady and
     * by the location retry check.
     */
    public double lat;
    public double lng;
    public String familyAddress;
    public String shopName;
    public SiteAdapter siteAdapter;
    /**
     * Set by the location callback so that only the search it triggers selects its first hit;
     * cleared in onSitesLoaded on a returnCode 0 response.
     */
    public boolean isWaitingSites = false;
    /**
     * Counts re-requests made after a null location result; the callback stops retrying once it
     * reaches 10.
     */
    public int fetchRetry = 0;

    /**
     * Bound to taps on the search field, so tapping the field collapses the result list.
     */
    private void hideSiteList(View view) {
        binding.recyclerView.setVisibility(View.GONE);
    }

    private void clearSearchText(View view) {
        binding.editSearch.setText("");
    }

    /**
     * Uses the same extra keys that onCreate reads, so the caller can pass this result straight
     * back in to reopen the map at the chosen place.
     */
    private void returnResult(View view) {
        Intent intent = new Intent();
        intent.putExtra("mLat", lat);
        intent.putExtra("mLng", lng);
        intent.putExtra("familyAddress", familyAddress);
        intent.putExtra("shopName", shopName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetalMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(PetalMapViewModel.class);
        // An exception in this block is only logged, and the list, observer and listener setup
        // below still runs.
        try {
            Intent intent = getIntent();
            lat = intent.getDoubleExtra("mLat", 0d);
            lng = intent.getDoubleExtra("mLng", 0d);
            familyAddress = intent.getStringExtra("familyAddress");
            shopName = intent.getStringExtra("shopName");

            savedState = savedInstanceState;
            Bundle mapViewBundle = null;
            if (savedInstanceState != null) {
                // The MapView keeps its own state in a nested bundle under this key, the same key
                // onSaveInstanceState writes.
                mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
            }

            mapView = binding.mapView;
            mapView.onCreate(mapViewBundle);
            // onMapReady is called later with the map; until then map is null and showMarker
            // cannot run.
            mapView.getMapAsync(this);

            locationClient = LocationServices.getFusedLocationProviderClient(this);
            // This one request object is reused by every requestLocationUpdates call, including
            // retries.
            locationRequest = new LocationRequest();

            locationRequest.setPriority(300);
            locationRequest.setNumUpdates(1); // 获取1次位置信息。
        } catch (Exception e) {
            e.printStackTrace();
        }

        initSiteList();
        observeSites();
        bindListeners();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onLocateClicked(View v) {
        requestLocationUpdates();
    }

    private void onSearchClicked(View v) {
        searchSites(binding.editSearch.getText().toString().trim());
    }

    /**
     * Consumes only the keyboard search action by returning true; other actions return false and
     * keep the default handling.
     */
    public final boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchSites(binding.editSearch.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Expects a map built by onSitesLoaded, with Double lat and lng and String values; the casts
     * throw on anything else. The marker title is the name and address on two lines.
     */
    public final void selectSite(Map<String, Object> site) {
        lat = (double) site.get("lat");
        lng = (double) site.get("lng");
        familyAddress = (String) site.get("formatAddress");
        shopName = (String) site.get("name");
        showMarker(shopName + "\n" + familyAddress);
        siteAdapter.setSelectedSiteId((String) site.get("siteId"));
    }

    private void initSiteList() {
        siteAdapter = new SiteAdapter();
        binding.recyclerView.setAdapter(siteAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        siteAdapter.setOnSiteClickListener(this::selectSite);
    }

    private void observeSites() {
        viewModel.getSearchResult().observe(this, this::onSitesLoaded);
    }

    /**
     * A non-zero returnCode leaves the list unchanged. Because setSites runs only after the loop,
     * one entry missing a field throws and the whole batch is dropped and only logged. For
     * example, a response with three sites shows three rows, and after a location fix the first of
     * them becomes the selection.
     */
    private void onSitesLoaded(ApiResponse result) {
        try {
            int returnCode = result.getInteger("returnCode");
            if (returnCode == 0) {
                JsonArray sites = result.getJsonArray("sites");
                List<Map<String, Object>> siteList = new ArrayList<>();
                for (int i = 0; i < sites.size(); i++) {
                    ApiResponse siteObj = sites.getJsonObject(i);
                    String formatAddress = siteObj.getString("formatAddress");
                    String address = siteObj.getString("address");
                    String name = siteObj.getString("name");
                    // Coordinates are nested under "location" in each site object and flattened
                    // into the map here.
                    ApiResponse location = siteObj.getJsonObject("location");
                    double lng = location.getDouble("lng");
                    double lat = location.getDouble("lat");
                    String siteId = siteObj.getString("siteId");

                    Map<String, Object> siteMap = new HashMap<>();
                    siteMap.put("lat", lat);
                    siteMap.put("lng", lng);
                    siteMap.put("formatAddress", formatAddress);
                    siteMap.put("address", address);
                    siteMap.put("name", name);
                    siteMap.put("siteId", siteId);
                    siteList.add(siteMap);
                }
                siteAdapter.setSites(siteList);

                // Manual searches leave the flag false, so they only refresh the list and never
                // move the marker.
                if (isWaitingSites) {
                    isWaitingSites = false;
                    // An empty result still clears the flag but keeps the previous selection.
                    if (siteList.size() > 0) {
                        lat = (double) siteList.get(0).get("lat");
                        lng = (double) siteList.get(0).get("lng");
                        familyAddress = (String) siteList.get(0).get("formatAddress");
                        shopName = (String) siteList.get(0).get("name");
                        showMarker(shopName + "\n" + familyAddress);
                        siteAdapter.setSelectedSiteId((String) siteList.get(0).get("siteId"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the list visible before searching so that showMarker applies its list offset when the
     * result arrives. The API key is URL-encoded, the search is centred on the current lng and
     * lat, and the results come back through the LiveData observed in observeSites.
     */
    public final void searchSites(String query) {
        try {
            binding.recyclerView.setVisibility(View.VISIBLE);
            String apiKey = URLEncoder.encode(AgConfig.apiKey, "UTF-8");
            // The returned subscription goes into the activity's disposables collection.
            disposables.add(viewModel.searchNearbyPlaces(apiKey, query, lng, lat));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The outcome is only logged; nothing else depends on it.
     */
    public final void stopLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
                .addOnSuccessListener(PetalMapActivity::onStopLocationSuccess)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // 位置更新停止失败的处理
                        Log.e("TAG", "onSuccess: 停止位置更新失败的处理");
                    }
                });
    }

    public final void requestLocationUpdates() {
        // Callbacks are delivered on the main looper, so onLocationResult can touch views and
        // fields directly.
        locationClient.requestLocationUpdatesEx(locationRequest, locationCallback, Looper.getMainLooper())
                .addOnSuccessListener(PetalMapActivity::onRequestLocationSuccess)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // 接口调用失败的处理
                        Log.e("TAG", "onFailure: 接口调用失败的处理");
                    }
                });
    }

    /**
     * 请求接口成功时的处理
     */
    public static void onRequestLocationSuccess(Void result) {
        Log.e("TAG", "onSuccess: 接口调用成功的处理");
    }

    /**
     * 停止位置更新成功的处理
     */
    public static void onStopLocationSuccess(Void result) {
        Log.e("TAG", "onSuccess: 停止位置更新成功的处理");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both objects are needed; locationCallback exists only once bindListeners has run.
        if (locationClient != null && locationCallback != null) {
            stopLocationUpdates();
            locationClient.removeLocationUpdates(locationCallback);
        }
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        try {
            map = huaweiMap;
            map.setMapType(3);
            map.getUiSettings().setZoomControlsEnabled(false);

            // Only the CN and EN settings change the map language; any other value keeps the map's
            // default.
            int multiLanguage = PrefsStore.getInstance().getInt2("app_multi_language",
                    AppMultiLanguageEnum.DEFAULT.getCode());
            if (multiLanguage == AppMultiLanguageEnum.CN.getCode()) {
                map.setLanguage("zh"); // 塞入map中文
            } else if (multiLanguage == AppMultiLanguageEnum.EN.getCode()) {
                map.setLanguage("en"); // 塞入map英文
            }

            // An Intent without coordinate extras yields the 0d defaults from onCreate, which
            // triggers a location fix here.
            if (lat == 0 && lng == 0) {
                // 没有坐标时先定位
                requestLocationUpdates();
            } else {
                showMarker(shopName + "\n" + familyAddress);
            }
        } catch (Exception e) {
            // Unlike the other handlers, this rethrows rather than only logging.
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes the previous marker first, so at most one marker from this method is on the map. The
     * icon is scaled to 30.05 by 36.23 dp converted to pixels, and the camera centres on lat and
     * lng at zoom 18.
     */
    public final void showMarker(String title) {
        if (marker != null) {
            marker.remove();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_marker_0);
        bitmap = Bitmap.createScaledBitmap(bitmap,
                (int) DimensionUtils.dpToPx(30.05f), (int) (DimensionUtils.dpToPx(36.23f)), false); // 设置新尺寸
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(lat, lng)) // 设置位置。
                .alpha(1) // 设置透明度。
                .title(title)
                .draggable(false) // 将信息窗图钉气泡设置为不可拖拽。
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        marker = map.addMarker(options); // 向地图添加標記
        // The adapter supplies the custom info window that showInfoWindow then displays with the
        // given title.
        map.setInfoWindowAdapter(new SiteInfoWindowAdapter());
        marker.showInfoWindow(); // 显示信息窗图钉气泡。

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 18);
        map.moveCamera(update); // 移动地图视图至制定经纬度。
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            // 列表可见时，将地图视图在 Y 轴上再移动 160dp。
            CameraUpdate cameraUpdate = CameraUpdateFactory.scrollBy(0f, (int) (-160 * getResources().getDisplayMetrics().density));
            map.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Reuses a bundle already stored under the key or creates one, so the MapView always
        // writes into the bundle onCreate reads back.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Inflates its layout once per adapter instance and reuses that view for every marker,
     * rewriting only the title text.
     */
    public class SiteInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {
        public final View infoView = getLayoutInflater().inflate(R.layout.custom_info_window, null);

        @Override
        public View getInfoWindow(Marker marker) {
            TextView tvTitle = infoView.findViewById(R.id.tv_title);
            tvTitle.setText(marker.getTitle()); // 使用标记的标题
            return infoView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // 整个信息窗口由 getInfoWindow 提供。
            return null;
        }
    }

    private void bindListeners() {
        binding.imgBack.setOnClickListener(this::onBackClicked);
        binding.layoutMyLocation.setOnClickListener(this::onLocateClicked);
        binding.imgSearch.setOnClickListener(this::onSearchClicked);
        binding.editSearch.setOnEditorActionListener(this::onEditorAction);
        binding.editSearch.setOnClickListener(this::hideSiteList);
        binding.imgDeleteContent.setOnClickListener(this::clearSearchText);
        binding.tvSave.setOnClickListener(this::returnResult);
        // Uses only the first location in a result. A null result with coordinates still at 0,0
        // re-requests, so at most 10 retries follow the first request.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    Log.e("TAG", "locationResult: 处理位置回调结果");

                    // 处理位置回调结果
                    lat = locationResult.getLocations().get(0).getLatitude();
                    lng = locationResult.getLocations().get(0).getLongitude();

                    isWaitingSites = true;
                    // An empty query searches around the new fix; isWaitingSites makes its first
                    // hit the selection.
                    searchSites("");

                } else if (lat == 0 && lng == 0 && fetchRetry < 10) {
                    // Fail to get location, retry
                    fetchRetry++;
                    requestLocationUpdates();
                }
            }
        };
    }
}
