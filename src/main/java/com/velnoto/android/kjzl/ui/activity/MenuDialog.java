/*
 * Shows a menu list in a floating DialogFragment and broadcasts an empty MenuDevice event on the
 * default EventBus when the adapter reports a selection. onCreateView inflates the layout and
 * wires the list and close button. onStart then reshapes the window near the top of the screen.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.app.Dialog;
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
import com.velnoto.android.kjzl.databinding.DialogMenuBinding;
import com.velnoto.android.kjzl.logic.model.MenuDevice;
import com.velnoto.android.kjzl.ui.adapter.MenuAdapter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜单对话框
 */
public class MenuDialog extends DialogFragment {

    public DialogMenuBinding binding;
    public MenuAdapter mMenuAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DialogMenuBinding.inflate(inflater, container, false);
        // This must run before setupListeners, because setupListeners calls mMenuAdapter and would
        // hit a null adapter otherwise.
        setupRecyclerView();
        setupListeners();
        return binding.getRoot();
    }

    /**
     * 设置RecyclerView的布局管理器
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        mMenuAdapter = new MenuAdapter();
        binding.recyclerView.setAdapter(mMenuAdapter);
    }

    /**
     * 设置点击事件监听器
     */
    private void setupListeners() {
        // The callback takes no item, so every selection posts the same event.
        mMenuAdapter.setListener(() -> postMenuDevice());
        binding.closeBtn.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws NullPointerException if the fragment has no dialog, for example when it is shown
        // as an embedded view.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        window.setDimAmount(0);
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Values are raw pixels: on a 1080-pixel-wide screen the width is 1080 - 258 = 822.
        params.width = getResources().getDisplayMetrics().widthPixels -244-14;
        params.height = 660;
        params.gravity = Gravity.TOP; // 设置Dialog靠顶部
        params.x = 50; // X轴偏移
        params.y = 130; // Y轴偏移
        window.setAttributes(params);
    }

    public static void postMenuDevice() {
            // The event carries no data, so subscribers act on the event type alone.
            EventBus.getDefault().post(new MenuDevice());
    }

    /**
     * 关闭对话框
     *
     * @param view 关闭按钮视图
     */
    private void onCloseClick(View view) {
        dismiss();
    }


}
