/*
 * Shows a searchable list of time zones and returns the chosen one to the calling screen as an
 * activity result. Each onResume asks the view model to query zones for the current locale's
 * language tag. The observed result is turned into string maps, kept in zoneList and handed to the
 * adapter. Searching filters zoneList by display name without a new query, while an empty search
 * triggers a fresh query. Tapping a row puts three extras into the result intent and finishes.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityTimeZoneBinding;
import com.velnoto.android.kjzl.logic.model.data.TimeZoneData;
import com.velnoto.android.kjzl.ui.adapter.TimeZoneAdapter;
import com.velnoto.android.kjzl.ui.viewmodel.TimeZoneViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common.LocaleUtils;

public class TimeZoneActivity extends BaseActivity {

    public ActivityTimeZoneBinding binding;
    public TimeZoneViewModel viewModel;
    public TimeZoneAdapter adapter;
    /**
     * Holds the full list from the last load; filterZones always searches this list, never a
     * previous filter result.
     */
    public List<Map<String, String>> zoneList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimeZoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViewModel();
        zoneList = new ArrayList<>();
        setupRecyclerView();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every return to the foreground, so the list follows a locale change
        // made on another screen.
        loadLocaleZone();
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(TimeZoneViewModel.class);
        // Lifecycle-bound observer: each delivered array replaces the contents of zoneList and the
        // adapter's rows.
        viewModel.getTimeZoneListResult().observe(this, this::onZonesLoaded);
    }

    private void setupRecyclerView() {
        adapter = new TimeZoneAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // A row tap passes that row's map, built in onZonesLoaded, to returnSelectedZone.
        adapter.setOnZoneClickListener(this::returnSelectedZone);
    }

    private void setupListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);

        binding.imgSearch.setOnClickListener(this::onSearchClick);

        binding.editTimeZone.setOnEditorActionListener(this::onEditorAction);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        String keys = binding.editTimeZone.getText().toString().trim();
        filterZones(keys);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action filters; other actions return false so the system
        // handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keys = binding.editTimeZone.getText().toString().trim();
            filterZones(keys);
            return true;
        }
        return false;
    }

    /**
     * 返回选中的时区给上一个页面
     */
    public final void returnSelectedZone(Map<String, String> zone) {
        Intent intent = new Intent();
        intent.putExtra("timeZone", zone.get("time_zone"));
        intent.putExtra("timeZoneName", zone.get("time_zone_name"));
        intent.putExtra("displayName", zone.get("display_name"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void onZonesLoaded(TimeZoneData[] zones) {
        // The map keys set below are the ones filterZones and returnSelectedZone read back, so
        // they must stay in step.
        zoneList.clear();
        for (TimeZoneData item : zones) {
            Map<String, String> timeMap = new HashMap<>();
            timeMap.put("time_zone_name", item.getTimezoneName());
            timeMap.put("time_zone", item.getGmtOffset());
            timeMap.put("display_name", item.getDisplayName());
            zoneList.add(timeMap);
        }

        adapter.setZones(zoneList);
    }

    public final void filterZones(String keys) {
        // Callers trim the text first, so an all-spaces query also lands here and reloads the full
        // list from the view model.
        if (keys.length() == 0) {
            loadLocaleZone();
            return;
        }

        // 过滤搜索内容
        List<Map<String, String>> filteredList = new ArrayList<>();

        // Match is a case-insensitive substring test. Example: query "par" keeps "Paris" and would
        // also match "PARIS", but the duplicate check below drops the later one because the names
        // are equal ignoring case; the first match keeps its place.
        for (Map<String, String> city : zoneList) {
            String displayName = city.get("display_name");

            // 模糊搜索：显示名称包含搜索词
            if (displayName != null && displayName.toLowerCase().contains(keys.toLowerCase())) {
                // 检查是否已存在（避免重复）
                boolean exists = false;
                // Each match is compared against every entry already kept.
                for (Map<String, String> existingCity : filteredList) {
                    if (displayName.equalsIgnoreCase(existingCity.get("display_name"))) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    filteredList.add(city);
                }
            }
        }

        // Only the adapter receives the filtered rows; zoneList keeps the full set for the next
        // search.
        adapter.setZones(filteredList);
    }

    /**
     * 加载本地
     */
    public final void loadLocaleZone() {
        Locale currentLocale = LocaleUtils.getCurrentLocale();
        String locale = currentLocale.getLanguage();
        // The full language tag, such as "zh-CN", replaces the language-only value and is what
        // gets queried.
        locale = currentLocale.toLanguageTag();
        boolean ss = locale.equalsIgnoreCase("zh");
        // The subscription is added to the inherited disposables; the result arrives through the
        // observer set in setupViewModel.
        disposables.add(viewModel.queryTimeZones(locale));
    }

}
