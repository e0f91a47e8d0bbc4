/*
 * A bottom sheet that lists Bluetooth devices as they arrive over EventBus, showing a spinning
 * loading icon until the first device appears. onCreateView starts the spinner, sets up
 * pull-to-refresh and creates the adapter before wiring its click handler, since that handler
 * needs the adapter. Device events reach onEvent only between onStart and onStop, where the
 * subscription is added and removed. A pull-to-refresh calls the host DialogView and marks the
 * list so that the next device to arrive replaces the old ones. Picking a device hands it to the
 * host and closes the sheet.
 */
package com.velnoto.android.kjzl.ui.dialog;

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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogBleListBinding;
import com.velnoto.android.kjzl.logic.model.event.PushBleDeviceEvBus;
import com.velnoto.android.kjzl.ui.adapter.BleListAdapter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import data.BleDevice;

import app.listener.DialogView;

import app.common.ChineseDateFormat;
import app.common.DimensionUtils;

public class BleListDialog extends DialogFragment {
    /**
     * Time in ms for one full turn of the loading spinner.
     */
    private static final int LOADING_DURATION = 2000;
    /**
     * Delay in ms passed to finishLoadMore.
     */
    private static final int REFRESH_COMPLETED_DELAY = 1000;
    /**
     * Delay in ms passed to finishRefresh after a pull.
     */
    private static final int REFRESH_TIMEOUT = 3000;
    public DialogBleListBinding binding;

    public DialogView listener;
    public BleListAdapter adapter;
    public RotateAnimation loadingAnimation;
    /**
     * Set by a pull-to-refresh and cleared by the first device event after it, so the old list
     * stays visible until fresh results start to arrive.
     */
    public boolean needsClear = false;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogBleListBinding.inflate(inflater, container, false);

        startLoadingAnimation(binding.imgLoading);

        setupRefreshHeader();
        setupRecyclerView();
        bindListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the host reference and stops the spinner once the fragment is destroyed.
        listener = null;
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushBleDeviceEvBus push) {
        // Events that arrive before setupRecyclerView has created the adapter are ignored.
        if (adapter != null) {
            // The first event swaps the loading view for the list and stops the spinner. Later
            // events skip this step because the list is already visible.
            if (binding.smartRefreshLayout.getVisibility() == View.GONE) {
                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
                binding.layoutLoading.setVisibility(View.GONE);
                if (loadingAnimation != null) {
                    loadingAnimation.cancel();
                }
            }
            // Clearing happens here rather than at refresh time. For example, after a pull the
            // five old devices stay until the first new one arrives, and then the list holds only
            // that one.
            if (needsClear) {
                needsClear = false;
                adapter.clearItems();
            }
            adapter.addItem(push.getBleDevice());
        }
    }

@Override
    public void onStart() {
        super.onStart();

        // Guarded so the same subscriber is never registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidthSize = metrics.widthPixels;
        // Full screen width at a fixed 435 dp height, anchored to the bottom and using the
        // DialogAnimation style.
        int screenHeightSize = (int) DimensionUtils.dpToPx(435);

        params.width = screenWidthSize;
        params.height = screenHeightSize;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setListener(DialogView listener) {
        this.listener = listener;
    }

    private void setupRefreshHeader() {
        // 设置刷新头和加载尾
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(MyAc.getInstance()));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(MyAc.getInstance()));
        // Load-more is disabled, so onLoadMore only ends the footer after REFRESH_COMPLETED_DELAY.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        binding.smartRefreshLayout.finishLoadMore(REFRESH_COMPLETED_DELAY);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // 下次收到设备时先清空列表
                        needsClear = true;
                        listener.dismiss(); // the host rescans on dismiss()
                        // The refresh indicator ends after REFRESH_TIMEOUT ms whether or not new
                        // devices have arrived by then.
                        binding.smartRefreshLayout.finishRefresh(REFRESH_TIMEOUT);
                    }
                });
        // The cast assumes the header is the ClassicsHeader instance installed above.
        Object header = binding.smartRefreshLayout.getRefreshHeader();
        if (header != null) {
            ClassicsHeader refreshHeader = (ClassicsHeader) header;
            // The header's last-update label is the localized string followed by the formatted
            // time.
            refreshHeader.setTimeFormat(new ChineseDateFormat(getString(R.string.shangcigengxin) + " %s"));
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new BleListAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        binding.tvClose.setOnClickListener(this::onCloseClicked);
        // Needs adapter, so this must run after setupRecyclerView.
        adapter.setListener(this::onDeviceSelected);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public final void onDeviceSelected(BleDevice bleDevice) {
        // The host receives the device through its setListener method before the sheet closes.
        listener.setListener(bleDevice);
        dismiss();
    }

    public final void startLoadingAnimation(ImageView imageView) {
        // Rotates from 0 to 360 degrees around the view's center, one turn every LOADING_DURATION
        // ms at constant speed. It repeats until it is cancelled in onEvent or onDestroy.
        loadingAnimation =
                new RotateAnimation(
                        0,
                        360,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        loadingAnimation.setDuration(LOADING_DURATION);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {}

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
        imageView.startAnimation(loadingAnimation);
    }
}
