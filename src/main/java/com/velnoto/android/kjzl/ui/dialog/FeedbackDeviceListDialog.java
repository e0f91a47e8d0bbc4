/*
 * Bottom-sheet picker for the device a feedback report is about. The caller passes device maps and
 * the serial number to pre-mark. loadDevices copies each entry that has a deviceSn into a fresh
 * row map with a string selected flag. A tap hands the row's serial, name and id to the
 * SubmitCallback and then closes the dialog. While shown, it switches the host activity into
 * layout-fullscreen, light-status-bar, hidden-navigation mode, and on dismiss it restores the same
 * flags without hiding navigation.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogFeedbackDeviceListBinding;
import com.velnoto.android.kjzl.ui.adapter.FeedbackDeviceListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.common.DimensionUtils;
import app.listener.SubmitCallback;

/**
 * 反馈设备选择弹窗，选中设备后回调并关闭
 */
public class FeedbackDeviceListDialog extends DialogFragment {

    public DialogFeedbackDeviceListBinding binding;
    public SubmitCallback listener;
    public FeedbackDeviceListAdapter adapter;
    /**
     * Source rows are read by the keys deviceSn, deviceName and deviceId; the list is only
     * iterated, never modified.
     */
    public List<Map<String, String>> devices;
    /**
     * Serial number of the row to flag selected; null flags none.
     */
    public String selectedSn;

    public FeedbackDeviceListDialog() {
        // The no-arg path, used when the system re-creates the fragment, gives an empty list and
        // no selection.
        this(new ArrayList<>(), null);
    }

    public FeedbackDeviceListDialog(List<Map<String, String>> devices, String selectedSn) {
        this.devices = devices;
        this.selectedSn = selectedSn;
    }

    // ======================== 对外提供的监听器接口 ========================
    public void setListener(SubmitCallback listener) {
        this.listener = listener;
    }

    // ======================== 生命周期与初始化 ========================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFeedbackDeviceListBinding.inflate(inflater, container, false);


        // 1. 绑定关闭按钮点击
        binding.tvClose.setOnClickListener(this::onCloseClick);

        // 2. 加载并渲染设备列表
        loadDevices();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Changes the host activity's window, not the dialog's: content lays out under the status
        // bar, status icons are drawn dark, and the navigation bar is hidden while the picker is
        // up.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // The sheet enters and leaves with the DialogAnimation style.
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Full screen width, a height from dpToPx of 406, and anchored to the bottom edge.
        wlp.width = screenWidth;
        wlp.height = (int) DimensionUtils.dpToPx(406F);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Restores the host flags set in onViewCreated minus HIDE_NAVIGATION, so the navigation
        // bar comes back once the picker closes.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        int startBarColor = Color.TRANSPARENT;
        requireActivity().getWindow().setStatusBarColor(startBarColor);
    }

    // ======================== 数据加载与 RecyclerView 渲染 ========================

    @SuppressLint("NotifyDataSetChanged")
    private void loadDevices() {
        // 初始化 RecyclerView 基础配置 (垂直列表，不需要 Grid)
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FeedbackDeviceListAdapter();
        binding.recyclerView.setAdapter(adapter);

        for (int i = 0; i < devices.size(); i++) {
            Map<String, String> map = devices.get(i);
            String sn = map.get("deviceSn");
            String deviceName = map.get("deviceName");
            String deviceId = map.get("deviceId");
            // Entries without a serial are skipped entirely, since selection is keyed by serial; a
            // missing name or id is still copied as null.
            if (null == sn) {
                continue;
            }
            Map<String, String> map2 = new HashMap<>();
            map2.put("deviceName", deviceName);
            map2.put("deviceSn", sn);
            map2.put("deviceId", deviceId);
            // Every row whose serial equals selectedSn gets "true"; for example, selectedSn "A1"
            // over rows "A1" and "B2" marks only the first.
            if (sn.equals(selectedSn)) {
                map2.put("selected", "true");
            } else {
                map2.put("selected", "false");
            }
            // Rows keep device order minus the skipped entries, so adapter positions need not
            // match indexes in devices.
            adapter.addDevice(map2);
        }
        // 设置列表内部卡片的点击选中回调
        adapter.setListener(FeedbackDeviceListDialog.this::onDeviceSelected);
    }

    /**
     * 用户点击了列表中的某一个设备
     */
    public final void onDeviceSelected(String sn, String name, String id) {
        // The callback runs before dismiss and is called without a check, so it must be set by
        // then.
        listener.onSubmit(sn, name, id);
        dismiss(); // 选中后自动回调并关闭弹窗
    }

    // ======================== 关闭交互 ========================

    private void onCloseClick(View view) {
        dismiss();
    }
}
