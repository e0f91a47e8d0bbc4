/*
 * Bottom-anchored list picker. Tapping an item marks it "selected" true, marks the rest false and
 * keeps it in selectedItem for the caller to read, and the title can optionally show its name.
 * onStart sizes the window to full width and 1/2.7 of the screen height. onViewCreated hides the
 * host activity's navigation bar, and onDismiss restores the other system UI flags.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.velnoto.android.kjzl.databinding.DialogSpinnerBinding;
import com.velnoto.android.kjzl.ui.adapter.SpinnerAdapter;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Bottom sheet list picker. The caller must set items (and optionally title and showSelected)
 * before the view is created, because initRecyclerView reads items directly. Null items leave
 * the list empty.
 */
public class SpinnerDialog extends DialogFragment {

    public DialogSpinnerBinding binding;

    public String title;
    public SpinnerAdapter adapter;
    public List<Map<String, Object>> items;
    /**
     * The last tapped item, or null if nothing was tapped; dismissing the dialog does not clear
     * it.
     */
    public Map<String, Object> selectedItem;
    /**
     * When true, a tap replaces the title text with the picked name.
     */
    public boolean showSelected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogSpinnerBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(title);
        binding.imgCha.setOnClickListener(this::onBackClick);
        binding.tvConfirm.setOnClickListener(this::onCloseClick);
        initRecyclerView();
        return binding.getRoot();
    }

    /**
     * Uses the context from MyAc.getInstance() rather than the dialog's own. Items are copied into
     * the adapter once, when the view is created.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SpinnerAdapter();
        binding.recyclerView.setAdapter(adapter);

        for (int i = 0; items != null && i < items.size(); i++) {
            Map<String, Object> item = items.get(i);
            adapter.addItem(item);
        }

        adapter.setOnItemClickListener(this::onItemSelected);
    }

    private void onBackClick(@NonNull View v) {
        dismiss();
    }

    private void onCloseClick(@NonNull View v) {
        dismiss();
    }

    /**
     * Items are matched by their "name" value through Objects.equals, so every item with that name
     * becomes selected, and two null names match each other. The caller's maps are changed in
     * place. For example, with names A, B and C, tapping B sets A false, B true and C false.
     */
    public final void onItemSelected(Map<String, Object> item) {
        for (int i = 0; i < items.size(); i++) {
            String name = (String) items.get(i).get("name");
            String itemName = (String) item.get("name");
            if (Objects.equals(name, itemName)) {
                items.get(i).put("selected", true);
                if (showSelected) {
                    binding.tvTitle.setText(itemName);
                }
            } else {
                items.get(i).put("selected", false);
            }
        }
        // A full refresh is used because every row's flag may have changed.
        adapter.notifyDataSetChanged();
        selectedItem = item;
    }

    /**
     * Restores fullscreen layout and a light status bar without the hide-navigation flag, with a
     * transparent status bar.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        requireActivity().getWindow().setStatusBarColor(0);
    }

    /**
     * requireNonNull throws if there is no dialog, for example when the fragment is not shown as a
     * dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        layoutParams.width = screenWidth;
        // For example, a screen 2340 px tall gives 2340 / 2.7 = 866.67, which is truncated to 866
        // px.
        layoutParams.height = (int) (screenHeight / 2.7);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * The navigation bar stays hidden while the dialog's view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        requireActivity().getWindow().setStatusBarColor(0);
    }
}
