/*
 * Shows a bottom sheet of seven reminder choices for the stay_detect_reminder preference: none,
 * and 10 to 60 minutes in steps of 10. The tapped choice is written back to PrefsStore, and the
 * reminder's on or off state is reported through a ToggleCallback. The checked row comes from the
 * stored minutes, unless stayEnabled is false, in which case the none row is checked. Choosing
 * none does not overwrite the stored minutes; it only turns the reminder off. The sheet hides the
 * navigation bar while it is open, restores it on dismiss, and sits at the bottom with a fixed
 * height.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.velnoto.android.kjzl.databinding.DialogLeidaStayBinding;
import com.velnoto.android.kjzl.ui.adapter.LeidaStayAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.listener.ToggleCallback;

import app.common.DimensionUtils;
import app.common.PrefsStore;

public class LeidaStayDialog extends DialogFragment {

    public DialogLeidaStayBinding binding;
    public LeidaStayAdapter adapter;
    public ToggleCallback listener;
    /**
     * Tracks whether the stay reminder is on. It starts with the constructor's value and is
     * changed in onMinutesSelected just before being reported.
     */
    public boolean stayEnabled;

    public LeidaStayDialog() {
    }

    public LeidaStayDialog(boolean stayEnabled) {
        this.stayEnabled = stayEnabled;
    }

    public void setListener(ToggleCallback listener) {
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
            // Without a view, onViewCreated and setupList are skipped for this instance.
            return null;
        }
        binding = DialogLeidaStayBinding.inflate(inflater, container, false);
        // 设置关闭按钮点击事件
        binding.closeText.setOnClickListener(this::onCancelClick);
        setupList();
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new LeidaStayAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Falls back to "20" when nothing is stored. When the reminder is off, the value is
        // replaced with "0" so that only the none row is checked, whatever minutes are stored.
        String stayMinutes = PrefsStore.getInstance().getStringOrDefault("stay_detect_reminder", "20");
        if (!stayEnabled) {
            stayMinutes = "0";
        }
        // 添加数据
        Map<String, String> item0 = new HashMap<>();
        item0.put("name", getString(R.string.leida_stay_not_remind) );
        item0.put("minutes", 0 + "");
        if (stayMinutes.equals("0")) {
            item0.put("selected", "true");
        } else {
            item0.put("selected", "false");
        }
        adapter.addItem(item0);
        Map<String, String> item1 = new HashMap<>();
        // Builds the label as the before-text, " 10 ", then the after-text, so the number sits
        // between the two string resources with a space on each side. The rows for 20 to 60 follow
        // the same pattern.
        item1.put("name", getString(R.string.leida_stay_before) + " 10 " + getString(R.string.leida_stay_after) );
        item1.put("minutes", 10 + "");
        if (stayMinutes.equals("10")) {
            item1.put("selected", "true");
        } else {
            item1.put("selected", "false");
        }
        adapter.addItem(item1);
        Map<String, String> item2 = new HashMap<>();
        item2.put("name", getString(R.string.leida_stay_before) + " 20 " + getString(R.string.leida_stay_after) );
        item2.put("minutes", 20 + "");
        if (stayMinutes.equals("20")) {
            item2.put("selected", "true");
        } else {
            item2.put("selected", "false");
        }
        adapter.addItem(item2);
        Map<String, String> item3 = new HashMap<>();
        item3.put("name", getString(R.string.leida_stay_before) + " 30 " + getString(R.string.leida_stay_after) );
        item3.put("minutes", 30 + "");
        if (stayMinutes.equals("30")) {
            item3.put("selected", "true");
        } else {
            item3.put("selected", "false");
        }
        adapter.addItem(item3);
        Map<String, String> item4 = new HashMap<>();
        item4.put("name", getString(R.string.leida_stay_before) + " 40 " + getString(R.string.leida_stay_after) );
        item4.put("minutes", 40 + "");
        if (stayMinutes.equals("40")) {
            item4.put("selected", "true");
        } else {
            item4.put("selected", "false");
        }
        adapter.addItem(item4);
        Map<String, String> item5 = new HashMap<>();
        item5.put("name", getString(R.string.leida_stay_before) + " 50 " + getString(R.string.leida_stay_after) );
        item5.put("minutes", 50 + "");
        if (stayMinutes.equals("50")) {
            item5.put("selected", "true");
        } else {
            item5.put("selected", "false");
        }
        adapter.addItem(item5);
        Map<String, String> item6 = new HashMap<>();
        item6.put("name", getString(R.string.leida_stay_before) + " 60 " + getString(R.string.leida_stay_after) );
        item6.put("minutes", 60 + "");
        if (stayMinutes.equals("60")) {
            item6.put("selected", "true");
        } else {
            item6.put("selected", "false");
        }
        adapter.addItem(item6);

        // Refreshes the list once after all seven rows are added, then attaches the click
        // listener.
        adapter.notifyDataSetChanged();
        // 设置点击事件
        adapter.setListener(this::onMinutesSelected);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * A nonzero choice is stored and reported as on: tapping 40 stores "40" and calls
     * onToggle(true). Zero writes back the current stored value and reports off: with "30" stored,
     * tapping none keeps "30" and calls onToggle(false). With nothing stored, the fallback "20" is
     * written.
     */
    private void onMinutesSelected(String minsString) {
        String stayMinutes = PrefsStore.getInstance().getStringOrDefault("stay_detect_reminder", "20");
        // Integer.parseInt throws NumberFormatException when given text that is not a number.
        int minutes = Integer.parseInt(minsString);
        if (minutes != 0) {
            stayEnabled = true;
        } else {
            minsString = stayMinutes;
            stayEnabled = false;
        }
        PrefsStore.getInstance().setStringValue("stay_detect_reminder", minsString);
        listener.onToggle(stayEnabled);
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
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置Dialog的宽度和高度
        WindowManager.LayoutParams params = window.getAttributes();
        // Uses the full display width and a fixed height of 406 dp, converted to pixels and
        // truncated to int, at the bottom edge.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) DimensionUtils.dpToPx(406f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
