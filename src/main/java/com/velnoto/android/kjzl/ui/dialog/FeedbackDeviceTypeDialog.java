/*
 * Bottom picker listing device types for a feedback report. The type maps go to the adapter as
 * they are, and tapping one passes its code and name to a PairCallback and closes the dialog.
 * Window size, bottom placement, animation and the host activity's system-UI switch on show,
 * restored on dismiss, match the device list picker.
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
import com.velnoto.android.kjzl.databinding.DialogFeedbackDeviceTypeBinding;
import com.velnoto.android.kjzl.ui.adapter.FeedbackDeviceTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.common.DimensionUtils;
import app.listener.PairCallback;

/**
 * 反馈设备类型选择弹窗，选中类型后回调并关闭
 */
public class FeedbackDeviceTypeDialog extends DialogFragment {

    public DialogFeedbackDeviceTypeBinding binding;

    public PairCallback listener;


    public FeedbackDeviceTypeAdapter adapter;

    /**
     * Passed straight to the adapter with setItems; the dialog itself never reads its keys.
     */
    public List<Map<String, String>> deviceTypes;

    public FeedbackDeviceTypeDialog(List<Map<String, String>> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public FeedbackDeviceTypeDialog() {
        // The no-arg path gives an empty list, so a copy re-created by the system shows no types.
        this(new ArrayList<>());
    }

    // ======================== 对外提供的监听器接口 ========================
    public void setListener(PairCallback listener) {
        this.listener = listener;
    }

    // ======================== 生命周期与初始化 ========================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFeedbackDeviceTypeBinding.inflate(inflater, container, false);
        // 1. 绑定关闭按钮点击
        binding.tvClose.setOnClickListener(this::onCloseClick);
        // 2. 加载列表数据并渲染
        loadDeviceTypes();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Alters the host activity's window until onDismiss: content lays out under the status
        // bar, status icons are dark and navigation is hidden.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        wlp.width = screenWidth;
        // Full width, dpToPx(406) tall, pinned to the bottom and animated with DialogAnimation.
        wlp.height = (int) DimensionUtils.dpToPx(406F);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sets the same flags without HIDE_NAVIGATION, which brings the navigation bar back.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        int startBarColor = Color.TRANSPARENT;
        requireActivity().getWindow().setStatusBarColor(startBarColor);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadDeviceTypes() {

        // 初始化 RecyclerView 基础配置 (垂直列表，不需要 Grid)
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Unlike the other list adapters here, this one takes a context, supplied through
        // requireContext because the fragment is attached during onCreateView.
        adapter = new FeedbackDeviceTypeAdapter(requireContext());
        binding.recyclerView.setAdapter(adapter);
        // Items are set in one call rather than added row by row, and this dialog computes no
        // selected flag, so it marks no type in advance.
        adapter.setItems(deviceTypes);
        // 设置列表内部卡片的点击选中回调
        adapter.setListener(FeedbackDeviceTypeDialog.this::onTypeSelected);
    }

    /**
     * 用户点击了列表中的某一个设备类型
     */
    public final void onTypeSelected(String code, String name) {
        // Code and name come from the adapter; the listener is called before dismiss and must
        // already be set.
        listener.onPair(code, name);
        dismiss(); // 选中后自动回调并关闭弹窗
    }

    // ======================== 关闭交互 ========================

    private void onCloseClick(View view) {
        dismiss();
    }

}
