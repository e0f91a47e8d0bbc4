/*
 * Shows a bottom sheet that lists durations from 1 to 48 hours and marks the entry equal to
 * selectedHour as selected. A tap on an entry passes the adapter's value to the InputCallback and
 * closes the sheet. While the sheet is open it hides the activity's navigation bar; onDismiss sets
 * the flags again without that.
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
import com.velnoto.android.kjzl.databinding.DialogDurationBinding;
import com.velnoto.android.kjzl.ui.adapter.DurationAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.listener.InputCallback;

import app.common.DimensionUtils;

public class DurationDialog extends DialogFragment {

    public DialogDurationBinding binding;

    public DurationAdapter adapter;

    /**
     * Compared with each hour as a string, so it must be non-null and written as a plain number
     * such as "12".
     */
    public String selectedHour;

    public InputCallback listener;

    public DurationDialog() {
    }

    public DurationDialog(String hour) {
        this.selectedHour = hour;
    }


    /**
     * Each item is a map with "name" for the shown text, "hour" for the number as a string, and
     * "selected" as "true" or "false". For example, selectedHour "3" marks only the third of the
     * 48 items as selected. All items are added first, then the adapter is notified once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new DurationAdapter();
        binding.recyclerView.setAdapter(adapter);

        for (int i = 1; i <= 48; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", i + getString(R.string.hours));
            item.put("hour", "" + i);
            if (this.selectedHour.equals("" + i)) {
                item.put("selected", "true");
            } else {
                item.put("selected", "false");
            }
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
        adapter.setListener(this::onHourSelected);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * listener must already be set here. onCreateView ensures this by not building the list
     * without one.
     */
    public final void onHourSelected(String value) {
        listener.onInput(value);
        dismiss();
    }

    public void setListener(InputCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The listener is not saved in any bundle, so a sheet rebuilt by the system has none. In
        // that case it closes and returns no view.
        if (listener == null) {
            // Recreated by the system without a listener; close instead of rendering.
            dismiss();
            return null;
        }
        binding = DialogDurationBinding.inflate(inflater, container, false);
        binding.tvClose.setOnClickListener(this::onCloseClicked);
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the navigation bar while the sheet is open, keeps the light status bar, and lays
        // out under the status bar.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sets the same flags without HIDE_NAVIGATION, so the navigation bar comes back after the
        // sheet closes.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();

        Window window = Objects.requireNonNull(d).getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            // 406 dp is converted to pixels, so the sheet has the same physical height at any
            // screen density.
            layoutParams.height = (int)DimensionUtils.dpToPx(406.0F);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }


}
