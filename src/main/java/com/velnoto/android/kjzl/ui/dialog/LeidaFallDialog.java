/*
 * Presents a bottom-anchored list of six reminder durations, 10 to 60 seconds in steps of 10, and
 * saves the chosen one. loadOptions builds one map per duration, marks the row matching the stored
 * "fall_detect_reminder" value as selected, and hands the rows to the adapter. The adapter's
 * listener then calls saveReminder, which writes the value back, notifies selectionListener and
 * dismisses. While the view exists the activity hides the navigation bar, and onDismiss restores
 * the activity's flags without that one.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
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
import com.velnoto.android.kjzl.databinding.DialogLeidaFallBinding;
import com.velnoto.android.kjzl.ui.adapter.LeidaFallAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.listener.BackCallback;

import app.common.DimensionUtils;
import app.common.PrefsStore;

public class LeidaFallDialog extends DialogFragment {

    public DialogLeidaFallBinding binding;
    /**
     * Notified after a new duration has been stored. It must be set before a row is tapped, since
     * saveReminder calls it directly.
     */
    public BackCallback selectionListener;
    /**
     * A new adapter is created in each loadOptions call, so rows never accumulate when the view is
     * recreated.
     */
    public LeidaFallAdapter adapter;

    public void setSelectionListener(BackCallback listener) {
        this.selectionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLeidaFallBinding.inflate(inflater, container, false);
        binding.tvClose.setOnClickListener(vx -> onCancelClicked(vx));
        loadOptions();
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadOptions() {
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(myLayoutManager);
        adapter = new LeidaFallAdapter();
        binding.recyclerView.setAdapter(adapter);
        
        // 读取保存的选择
        String savedSelection = PrefsStore.getInstance().getStringOrDefault("fall_detect_reminder", "30");
        
        {
            // Each row is a string map with keys "name" (the label, built from two string
            // resources around the number), "seconds" (the value that gets stored) and "selected"
            // ("true" or "false"). Only the row whose seconds equals the saved value is "true".
            // With the default "30" the third row is selected, and a stored value outside 10 to 60
            // leaves every row unselected.
            Map<String, String> params10s = new HashMap<>();
            params10s.put("name", getString(R.string.leida_fall_before) + " 10 " + getString(R.string.leida_fall_after));
            params10s.put("seconds", "10");
            if (savedSelection.equals("10")) {
                params10s.put("selected", "true");
            } else {
                params10s.put("selected", "false");
            }
            adapter.addItem(params10s);
        }
        
        {
            Map<String, String> params20s = new HashMap<>();
            params20s.put("name", getString(R.string.leida_fall_before) + " 20 " + getString(R.string.leida_fall_after));
            params20s.put("seconds", "20");
            if (savedSelection.equals("20")) {
                params20s.put("selected", "true");
            } else {
                params20s.put("selected", "false");
            }
            adapter.addItem(params20s);
        }
        
        {
            Map<String, String> params30s = new HashMap<>();
            params30s.put("name", getString(R.string.leida_fall_before) + " 30 " + getString(R.string.leida_fall_after));
            params30s.put("seconds", "30");
            if (savedSelection.equals("30")) {
                params30s.put("selected", "true");
            } else {
                params30s.put("selected", "false");
            }
            adapter.addItem(params30s);
        }
        
        {
            Map<String, String> params40s = new HashMap<>();
            params40s.put("name", getString(R.string.leida_fall_before) + " 40 " + getString(R.string.leida_fall_after));
            params40s.put("seconds", "40");
            if (savedSelection.equals("40")) {
                params40s.put("selected", "true");
            } else {
                params40s.put("selected", "false");
            }
            adapter.addItem(params40s);
        }
        
        {
            Map<String, String> params50s = new HashMap<>();
            params50s.put("name", getString(R.string.leida_fall_before) + " 50 " + getString(R.string.leida_fall_after));
            params50s.put("seconds", "50");
            if (savedSelection.equals("50")) {
                params50s.put("selected", "true");
            } else {
                params50s.put("selected", "false");
            }
            adapter.addItem(params50s);
        }
        
        {
            Map<String, String> params60s = new HashMap<>();
            params60s.put("name", getString(R.string.leida_fall_before) + " 60 " + getString(R.string.leida_fall_after));
            params60s.put("seconds", "60");
            if (savedSelection.equals("60")) {
                params60s.put("selected", "true");
            } else {
                params60s.put("selected", "false");
            }
            adapter.addItem(params60s);
        }
        
        // A single refresh runs after all six rows are added. The listener is attached afterwards
        // and passes the tapped row's seconds string to saveReminder.
        adapter.notifyDataSetChanged();
        adapter.setListener(second -> saveReminder(second));
    }

    /**
     * Writes the choice before calling selectionListener, so the stored value is already updated
     * when the callback runs, then closes the dialog.
     */
    private void saveReminder(String seconds) {
        PrefsStore.getInstance().setStringValue("fall_detect_reminder", seconds);
        selectionListener.onBack();
        dismiss();
    }

    private void onCancelClicked(View vx) {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Uses the same flags as onViewCreated minus SYSTEM_UI_FLAG_HIDE_NAVIGATION, so the
        // navigation bar returns once the dialog is gone, and the status bar stays transparent.
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lays the activity out behind a transparent status bar with dark status icons, and hides
        // the navigation bar while the dialog is showing.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart once the dialog window exists. It sets the DialogAnimation style, a
        // transparent background so only the layout draws, full display width, 406 dp converted to
        // pixels for height, and bottom gravity so the panel sits on the screen's lower edge.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) DimensionUtils.dpToPx(406.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

}
