/*
 * Bottom picker for choosing which of the logged-in user's families a feedback report concerns. It
 * reads the same PrefsStore entry as FamilyListDialog, keyed by the stored login user id. For each
 * family it builds a row with the id, the name and a string selected flag. The two strings
 * reported for the tapped row go to a SelectCallback before the dialog closes. A copy re-created
 * without its listener closes itself in onCreateView, and while shown the host activity's status
 * and navigation bars are adjusted, then restored on dismiss.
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
import com.velnoto.android.kjzl.databinding.DialogFeedbackFamilyNameBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.ui.adapter.FeedbackFamilyNameAdapter;

import app.common.DimensionUtils;
import app.common.PrefsStore;
import app.listener.SelectCallback;

import json.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 反馈家庭选择弹窗，选中家庭后回调并关闭
 */
public class FeedbackFamilyNameDialog extends DialogFragment {

    public DialogFeedbackFamilyNameBinding binding;

    /**
     * Null marks a copy re-created by the system; onCreateView then dismisses without inflating.
     */
    public SelectCallback listener;

    /**
     * Family id to flag selected; null flags none.
     */
    public String selectedId;
    public FeedbackFamilyNameAdapter adapter;

    public FeedbackFamilyNameDialog() {
    }

    public FeedbackFamilyNameDialog(String selectedId) {
        this.selectedId = selectedId;
    }

    // ======================== 对外提供的监听器接口 ========================
    public void setListener(SelectCallback listener) {
        this.listener = listener;
    }

    // ======================== 生命周期与初始化 ========================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // Recreated by the system without a listener; close instead of rendering.
            dismiss();
            return null;
        }
        binding = DialogFeedbackFamilyNameBinding.inflate(inflater, container, false);
        // 1. 绑定关闭按钮点击
        binding.tvClose.setOnClickListener(this::onCloseClick);
        // 2. 加载列表数据并渲染
        loadFamilies();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Changes the host activity's window: content lays out under the status bar, status icons
        // are dark and navigation is hidden.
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
        // Full width, dpToPx(406) tall, bottom gravity and DialogAnimation transitions.
        wlp.height = (int) DimensionUtils.dpToPx(406F);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Restores the host flags minus HIDE_NAVIGATION so the navigation bar returns.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        int startBarColor = Color.TRANSPARENT;
        requireActivity().getWindow().setStatusBarColor(startBarColor);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadFamilies() {

        // 初始化 RecyclerView 基础配置 (垂直列表，不需要 Grid)
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FeedbackFamilyNameAdapter();
        binding.recyclerView.setAdapter(adapter);
        // A missing login id falls back to "-1", which is then used as the PrefsStore key for the
        // cached family JSON.
        String userId = PrefsStore.getInstance().getStringWithDefault(
                "login_user_id",
                "-1"
        );
        // Null means nothing is cached for this user: the list stays empty, though the click
        // listener is still attached.
        String cachedData = PrefsStore.getInstance().getStringValue(userId);
        if (null != cachedData) {
            FamilyViewVO[] cachedArray = JsonUtils.fromJson(cachedData, FamilyViewVO[].class);
            for (FamilyViewVO e : cachedArray) {
                String eId = e.getId();
                String eFamilyName = e.getFamilyName();
                // Only the id and name are kept, and the flag is the string "true" or "false",
                // unlike the Boolean used in FamilyListDialog.
                Map<String, String> map = new HashMap<>();
                map.put("familyId", eId);
                map.put("familyName", eFamilyName);
                // For example, selectedId "f2" over cached ids "f1" and "f2" marks only the second
                // row.
                if (eId.equals(selectedId)) {
                    map.put("selected", "true");
                } else {
                    map.put("selected", "false");
                }
                adapter.addItem(map);
            }
            // A single full refresh after all rows are added.
            adapter.notifyDataSetChanged();
        }
        // 设置列表内部卡片的点击选中回调
        adapter.setListener(FeedbackFamilyNameDialog.this::onFamilySelected);
    }

    /**
     * 用户点击了列表中的某一个家庭
     */
    private void onFamilySelected(String type, String typeDesc) {
        // The two strings are whatever the adapter passes for the tapped row; they go to the
        // listener unchanged before the dialog closes.
        listener.onSelect(type, typeDesc);
        dismiss(); // 选中后自动回调并关闭弹窗
    }

    // ======================== 关闭交互 ========================

    private void onCloseClick(View view) {
        dismiss();
    }
}
