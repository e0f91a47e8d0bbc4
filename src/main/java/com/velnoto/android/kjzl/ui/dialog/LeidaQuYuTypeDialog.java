/*
 * Shows a bottom sheet that lists three area types from GanRaoType and marks the one whose code
 * matches selectedType. When a row is tapped, it passes that row's strings to an AcceptCallback
 * and closes. The caller supplies the selected code through the constructor and must call
 * setListener before showing the sheet. onCreateView builds the list, onViewCreated hides the
 * navigation bar, onStart sizes and places the window, and onDismiss brings the navigation bar
 * back. An instance that the system recreates has no listener, so it closes itself without drawing
 * anything.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogLeidaQuYuTypeBinding;
import com.velnoto.android.kjzl.logic.model.enums.GanRaoType;
import com.velnoto.android.kjzl.ui.adapter.LeidaQuYuTypeAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.listener.AcceptCallback;

import app.common.DimensionUtils;

public class LeidaQuYuTypeDialog extends DialogFragment {

    public DialogLeidaQuYuTypeBinding binding;
    public LeidaQuYuTypeAdapter adapter;
    public AcceptCallback listener;
    /**
     * Holds the code of the chosen type, compared as a string with each row's code. It must be
     * non-null when setupList runs, because equals is called on it, and the no-argument
     * constructor leaves it null.
     */
    public String selectedType;

    public LeidaQuYuTypeDialog() {
    }

    public LeidaQuYuTypeDialog(String selectedType) {
        this.selectedType = selectedType;
    }

    public void setListener(AcceptCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置状态栏为透明
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // 恢复导航栏显示
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // Recreated by the system without a listener; close instead of rendering.
            dismiss();
            // No view is returned, so onViewCreated is not called for this instance and setupList
            // never runs.
            return null;
        }
        binding = DialogLeidaQuYuTypeBinding.inflate(inflater, container, false);
        // 设置关闭按钮点击事件
        binding.closeText.setOnClickListener(this::onCancelClick);
        setupList();
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new LeidaQuYuTypeAdapter();
        binding.recyclerView.setAdapter(adapter);

        // 添加数据
        Map<String, String> doorRow = new HashMap<>();
        doorRow.put("type", GanRaoType.getDescriptionByCode(requireContext(), GanRaoType.MEN.getCode()));
        doorRow.put("code", GanRaoType.MEN.getCode() + "");
        if (selectedType.equals(GanRaoType.MEN.getCode() + "")) {
            doorRow.put("selected", "true");
        } else {
            doorRow.put("selected", "false");
        }
        adapter.addItem(doorRow);
        Map<String, String> bedRow = new HashMap<>();
        bedRow.put("type", GanRaoType.getDescriptionByCode(requireContext(), GanRaoType.PU_TONG_CHUANG.getCode()));
        bedRow.put("code", GanRaoType.PU_TONG_CHUANG.getCode() + "");
        if (selectedType.equals(GanRaoType.PU_TONG_CHUANG.getCode() + "")) {
            bedRow.put("selected", "true");
        } else {
            bedRow.put("selected", "false");
        }
        adapter.addItem(bedRow);
        Map<String, String> interferenceZoneRow = new HashMap<>();
        interferenceZoneRow.put("type", GanRaoType.getDescriptionByCode(requireContext(), GanRaoType.GAN_RAO_QU_YU.getCode()));
        interferenceZoneRow.put("code", GanRaoType.GAN_RAO_QU_YU.getCode() + "");
        if (selectedType.equals(GanRaoType.GAN_RAO_QU_YU.getCode() + "")) {
            interferenceZoneRow.put("selected", "true");
        } else {
            interferenceZoneRow.put("selected", "false");
        }
        adapter.addItem(interferenceZoneRow);
        // All three rows are added before this single refresh, so they appear in the order
        // doorRow, bedRow, interferenceZoneRow. The click listener is attached after the data.
        adapter.notifyDataSetChanged();
        // 设置点击事件
        adapter.setListener(this::onTypeSelected);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Passes both strings from the adapter's callback to the caller's listener unchanged, then
     * closes the sheet. The listener is non-null here because onCreateView returns early when it
     * is missing.
     */
    private void onTypeSelected(String typeString, String typeCode) {
        listener.onAccept(typeString, typeCode);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();

        // 设置动画
        window.setWindowAnimations(R.style.DialogAnimation);

        // 设置背景透明
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));

        // 设置Dialog的宽度和高度
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // Uses the full display width and a fixed height of 271.5 dp, converted by
        // DimensionUtils.dpToPx and truncated to int, and anchors the window to the bottom edge.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) DimensionUtils.dpToPx(271.5f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
