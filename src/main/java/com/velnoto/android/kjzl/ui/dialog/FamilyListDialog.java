/*
 * Shows the logged-in user's cached families as a selectable list and passes the tapped family to
 * a caller-supplied callback before closing. The constructor fixes which family starts marked and
 * how tall the list container is. onCreateView sizes the container from itemLevel, fills the
 * adapter from the JSON array stored in PrefsStore under the user's id, and wires the settings,
 * manage and background clicks. The state callback hears false on each resume and true when the
 * dialog goes away, so a host can track whether it is showing. Both callbacks must be set before
 * the dialog is shown.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.databinding.DialogFamilyListBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.ui.activity.FamilyGuanLiActivity;
import com.velnoto.android.kjzl.ui.adapter.FamilyListAdapter;

import app.common.DimensionUtils;
import app.common.PrefsStore;
import app.listener.CheckCallback;
import app.listener.ParamsCallback;

import json.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 家庭列表弹窗，选中家庭后回调并关闭
 */
public class FamilyListDialog extends DialogFragment {

    public DialogFamilyListBinding binding;
    public FamilyListAdapter adapter;
    /**
     * Picks the list container height in onCreateView: 1 or below, 2, 3, 4 and 5 each have their
     * own height, and any value above 5 takes the tallest.
     */
    public int itemLevel;
    /**
     * Receives false from onResume and true from onDismiss and onCancel; its absence in
     * onCreateView marks a copy re-created by the system.
     */
    public CheckCallback stateListener;
    /**
     * Receives the tapped family's map, carrying the keys built in loadFamilies.
     */
    public ParamsCallback selectListener;


    /**
     * Compared with each cached family id to choose which rows are flagged selected; null flags
     * none.
     */
    public String selectedId;
    public double longitude;
    public double latitude;
    public String address;
    public String timeZone;
    public String timeZoneName;
    public String familyName;

    public FamilyListDialog() {
    }

    /**
     * Only the arguments here are held; a copy the system re-creates through the no-arg
     * constructor has no listeners and closes itself in onCreateView.
     */
    public FamilyListDialog(String selectedId, double longitude, double latitude, String address,
                            String timeZone, String timeZoneName, String familyName, int itemLevel) {
        this.selectedId = selectedId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.timeZone = timeZone;
        this.timeZoneName = timeZoneName;
        this.familyName = familyName;
        this.itemLevel = itemLevel;
    }



    // ======================== 对外提供的监听器接口 ========================
    public void setSelectListener(ParamsCallback listener) {
        this.selectListener = listener;
    }


    public void setStateListener(CheckCallback listener) {
        this.stateListener = listener;

    }

    // ======================== 生命周期与初始化 ========================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (stateListener == null) {
            // Recreated by the system without listeners; close instead of rendering.
            dismiss();
            return null;
        }
        binding = DialogFamilyListBinding.inflate(inflater, container, false);
        // The container's existing layout params are edited in place and set back below, so the
        // new height and width take effect.
        ViewGroup.LayoutParams params = binding.layoutContainer.getLayoutParams();
        // 根据 itemLevel 设置列表容器高度
        if (itemLevel <= 1) {
            // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the height is
            // just the dpToPx result truncated to an int; for example, itemLevel 0 or -3 lands
            // here and gets the 125 value.
            int dp = (int) DimensionUtils.dpToPx(125F);
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp, getResources().getDisplayMetrics());
        } else if (itemLevel == 2) {
            int dp = (int) DimensionUtils.dpToPx(185.5F);
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp, getResources().getDisplayMetrics());
        } else if (itemLevel == 3) {
            int dp = (int) DimensionUtils.dpToPx(248F);
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp, getResources().getDisplayMetrics());
        } else if (itemLevel == 4) {
            int dp = (int) DimensionUtils.dpToPx(310F);
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp, getResources().getDisplayMetrics());
        } else if (itemLevel == 5) {
            int dp = (int) DimensionUtils.dpToPx(373F);
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp, getResources().getDisplayMetrics());
        } else {
            // Any itemLevel of 6 or more lands here; unlike the other branches, the float result
            // is not truncated before applyDimension, only after it.
            float dp = DimensionUtils.dpToPx(376.5F);
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp, getResources().getDisplayMetrics());
        }
        // Width fills the parent at every level.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.layoutContainer.setLayoutParams(params);
        // 1. 加载并渲染列表数据
        loadFamilies();
        // 2. 绑定点击监听
        bindClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background lets the inflated layout draw its own frame instead of
        // the default dialog panel.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // The window covers the whole display, so rootLayout spans it and taps on that background
        // reach onCloseClick.
        wlp.width = screenWidth;
        wlp.height = screenHeight;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // stateListener is null only in a re-created copy closing itself; true is reported on
        // both dismiss and cancel, so a cancel may report true twice.
        if (stateListener != null) {
            stateListener.onChecked(true);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached on a back press or other cancel; reports the dialog as closed.
        stateListener.onChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the dialog as showing each time it resumes, including after returning from
        // another screen.
        stateListener.onChecked(false);
    }

    // ======================== 数据加载与 RecyclerView 渲染 ========================

    @SuppressLint("NotifyDataSetChanged")
    private void loadFamilies() {
        // 初始化 RecyclerView 基础配置 (垂直列表，不需要 Grid)
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FamilyListAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The stored login user id, or "-1" when none is stored, is the PrefsStore key for that
        // user's family list.
        String userId = PrefsStore.getInstance().getStringWithDefault(
                "login_user_id",
                "-1"
        );
        // A missing entry gives null and leaves the list empty; the item listener is still
        // attached below.
        String cachedData = PrefsStore.getInstance().getStringValue(userId);
        if (cachedData != null) {
            // The cached value is a JSON array of FamilyViewVO, and each element becomes one row
            // map.
            FamilyViewVO[] cachedArray = JsonUtils.fromJson(cachedData, FamilyViewVO[].class);
            for (FamilyViewVO e : cachedArray) {
                String eId = e.getId();
                String eFamilyName = e.getFamilyName();
                double eLng = e.getLng();
                double eLat = e.getLat();
                String eFamilyAddress = e.getAddress();
                String eTimeZone = e.getTimezone();
                String eTimeZoneName = e.getTimezoneName();
                // Values keep their types: lng and lat stay doubles and selected is a Boolean,
                // unlike the string flags in FeedbackFamilyNameDialog.
                Map<String, Object> map = new HashMap<>();
                map.put("familyId", eId);
                map.put("familyName", eFamilyName);
                map.put("lng", eLng);
                map.put("lat", eLat);
                map.put("familyAddress", eFamilyAddress);
                map.put("timeZone", eTimeZone);
                map.put("timeZoneName", eTimeZoneName);
                // Only rows whose id equals selectedId get true; if selectedId is null or not in
                // the cache, no row is marked.
                if (eId.equals(selectedId)) {
                    map.put("selected", true);
                } else {
                    map.put("selected", false);
                }
                adapter.addItem(map);
            }
            // One full refresh after all rows are added, instead of per-item notifications.
            adapter.notifyDataSetChanged();
        }
        // 设置列表内部卡片的点击选中回调
        adapter.setListener(FamilyListDialog.this::onFamilySelected);
    }

    /**
     * 用户点击了列表中的某一个家庭
     */
    public final void onFamilySelected(Map map) {
        // The listener runs before dismiss, while the dialog is still attached; dismiss then leads
        // to onDismiss and its true state report.
        selectListener.onParams(map);
        dismiss(); // 选中后自动关闭弹窗
    }

    // ======================== 点击交互 ========================

    private void bindClickListeners() {


        // 设置按钮 -> 跳转家庭管理
        binding.imgFamilySetting.setOnClickListener(this::onEditClick);

        // 家庭管理按钮 -> 跳转家庭管理
        binding.tvFamilyGuanLi.setOnClickListener(this::onManageClick);

        // Tapping the full-window background closes the dialog without a selection.
        binding.rootLayout.setOnClickListener(this::onCloseClick);
    }

    private void onEditClick(View view) {
        // Opens FamilyGuanLiActivity and then closes the dialog; onManageClick does the same, so
        // both controls lead to the same screen.
        startActivity(new Intent(requireContext(), FamilyGuanLiActivity.class));
        dismiss();

    }

    private void onManageClick(View view) {
        startActivity(new Intent(requireContext(), FamilyGuanLiActivity.class));
        dismiss();

    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
