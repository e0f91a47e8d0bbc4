/*
 * Lists the logged-in user's families and links to creating one, joining one, or opening one's
 * settings. Each onResume asks the view model for a fresh list. The loaded array is saved in
 * PrefsStore under the user's id, and loadFamilies then rebuilds the adapter from that saved JSON
 * rather than from the array it was given. Each row is a map of fields that onFamilyClick unpacks
 * into extras for FamilyParamActivity.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityFamilyGuanLiBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.ui.adapter.FamilySortAdapter;
import com.velnoto.android.kjzl.ui.viewmodel.FamilyGuanLiViewModel;

import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import app.common.PrefsStore;

public class FamilyGuanLiActivity extends BaseActivity {
    public ActivityFamilyGuanLiBinding binding;
    public FamilyGuanLiViewModel viewModel;
    public FamilySortAdapter adapter;
    public Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyGuanLiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FamilyGuanLiViewModel.class);
        initFamilyList();
        bindListeners();
        viewModel.getFamilyListResult().observe(this, familyViews -> {
            onFamiliesLoaded(familyViews);
        });
    }

    //初始化家庭列表
    public final void initFamilyList() {
        adapter = new FamilySortAdapter();
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter hands back the row map built in loadFamilies, so the keys read in
        // onFamilyClick must match the keys put there.
        adapter.setListener(params -> {
            onFamilyClick(params);
        });
    }

    //设置监听
    private void bindListeners(){
        binding.layoutCreateFamily.setOnClickListener(this::onCreateClick);
        binding.layoutJoinFamily.setOnClickListener(this::onInviteClick);
        binding.imgBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every return to this screen, so a family created or joined
        // elsewhere appears on arrival.
        disposable = viewModel.loadFamilyList();
    }

    @Override
    public void onDestroy() {
        // Only the subscription from the most recent onResume is disposed.
        disposable.dispose();
        super.onDestroy();
    }

    private void onCreateClick(View v) {
        startActivity(new Intent(this, FamilyCreateActivity.class));
    }

    private void onInviteClick(View v) {
        Intent intent = new Intent(this, FamilyJoinActivity.class);
        // The "invite" value selects FamilyJoinActivity's layout with the back arrow and invite
        // titles.
        intent.putExtra("from", "invite");
        startActivity(intent);
    }

    public final void onFamilyClick(Map params) {
        // String.valueOf turns a missing value into the text "null" rather than throwing.
        String familyId = String.valueOf(params.get("familyId"));
        String familyName = String.valueOf(params.get("familyName"));
        String familyAddress = String.valueOf(params.get("familyAddress"));
        // The (double) cast unboxes the Double values that loadFamilies stored with the same keys.
        double lng = (double) params.get("lng");
        double lat = (double) params.get("lat");
        String timeZone = (String) params.get("timeZone");
        String timeZoneName = (String) params.get("timeZoneName");

        Intent intent = new Intent(this, FamilyParamActivity.class);
        intent.putExtra("familyId",familyId);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        intent.putExtra("timeZone",timeZone);
        intent.putExtra("timeZoneName",timeZoneName);
        intent.putExtra("familyName",familyName);
        intent.putExtra("familyAddress",familyAddress);
        startActivity(intent);
    }

    public final void onFamiliesLoaded(FamilyViewVO[] familyViews) {
        // When no login id is stored, "-1" is used, so the families are saved under that key.
        String loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1");
        PrefsStore.getInstance().setFamilyViews(loginUserId, familyViews);
        loadFamilies();
    }

    //从缓存中加载家庭列表
    public final void loadFamilies() {
        // Existing rows are cleared first so that repeated loads do not duplicate them.
        adapter.clearItems();
        String loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1");
        // The JSON is read back under the same user key it was saved with. Null means nothing is
        // cached, and the list is then left empty.
        String familyViewJson = PrefsStore.getInstance().getStringValue(loginUserId);
        if (familyViewJson != null) {
            FamilyViewVO[] familyViews = JsonUtils.fromJson(familyViewJson, FamilyViewVO[].class);
            for (FamilyViewVO familyView : familyViews) {
                String familyId = familyView.getId();
                String familyName = familyView.getFamilyName();
                double lng = familyView.getLng();
                double lat = familyView.getLat();
                String familyAddress = familyView.getAddress();
                String timeZone = familyView.getTimezone();
                String timeZoneName = familyView.getTimezoneName();
                String displayName = familyView.getDisplayName();
                Map<String,Object> params = new HashMap<>();
                params.put("familyId",familyId);
                params.put("familyName",familyName);
                params.put("lng",lng);
                params.put("lat",lat);
                params.put("familyAddress",familyAddress);
                params.put("timeZone",timeZone);
                params.put("timeZoneName",timeZoneName);
                // The display name is not put in the row map; it is saved in PrefsStore per family
                // id instead.
                PrefsStore.getInstance().setDisplayName(familyId,displayName);
                adapter.addItem(params);
            }
            // The adapter gets one full refresh after all rows are added.
            adapter.notifyDataSetChanged();
        }
    }

    private void onBackClick(View v){
        finish();
    }
}
