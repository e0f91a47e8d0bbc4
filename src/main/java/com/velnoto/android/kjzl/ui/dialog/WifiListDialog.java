/*
 * Bottom sheet listing nearby Wi-Fi networks from a WifiScanner. Picking a network hands its SSID
 * to the ResultCallback and closes the dialog. A scan already starts in the constructor, and the
 * list is filled from the scanner's current results when the view is built. Each pull-to-refresh
 * starts another scan and reloads the results about 1.5 seconds later on the UI thread. While
 * shown, it switches the host activity's window to a fullscreen layout with a hidden navigation
 * bar, and it resets those flags on dismiss.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogWifiListBinding;
import com.velnoto.android.kjzl.ui.adapter.WifiListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Objects;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.listener.ResultCallback;

import app.common.ChineseDateFormat;
import app.common.DimensionUtils;
import app.common.ThreadPoolManager;
import app.common.WifiScanner;

public class WifiListDialog extends DialogFragment {
    public DialogWifiListBinding binding;

    public WifiListAdapter adapter;

    public ResultCallback listener;

    /**
     * Field initialisers run before the constructor body, so the scanner exists when the
     * constructor calls attachPresenter.
     */
    public WifiScanner presenter = new WifiScanner(MyAc.getInstance());

    // 构造函数
    public WifiListDialog() {
        attachPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWifiListBinding.inflate(inflater, container, false);
        // Order matters: initRecyclerView must create the adapter before bindListeners attaches
        // its click listener.
        initRefreshLayout();
        initRecyclerView();
        bindListeners();
        return binding.getRoot();
    }

    private void bindListeners() {
        binding.tvClose.setOnClickListener(this::onCloseClick);
        adapter.setClickListener(this::onWifiSelected);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void initRecyclerView() {
        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new WifiListAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Shows the results the scanner holds at this moment; newer scan results appear only after
        // a refresh.
        adapter.setResults(presenter.getScanResults());
    }

    private void initRefreshLayout() {
        // 初始化刷新控件
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(MyAc.getInstance()));

        // 设置上拉加载样式（加载中、释放和结束的样式）
        binding.smartRefreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(MyAc.getInstance()));

        // Load-more is switched off; onLoadMore only ends the footer animation after 1000 ms.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.smartRefreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes on a fixed 1500 ms timer, not when scanning ends, and the
                // list reload below waits the same delay.
                attachPresenter();
                binding.smartRefreshLayout.finishRefresh(1500);
                // 等待一段时间后获取WiFi列表
                ThreadPoolManager.getInstance().execute(this::waitThenUpdate);
            }

            private void waitThenUpdate() {
                try {
                    // Sleeping on a pool thread keeps the UI thread free; the reload is skipped if
                    // the fragment has no activity by then, and an interrupt ends the wait without
                    // reloading.
                    Thread.sleep(1500);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(this::updateWifiList);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            private void updateWifiList() { // 获取WiFi列表并更新适配器
                // Reached through runOnUiThread, so the adapter is changed on the UI thread.
                adapter.setResults(presenter.getScanResults());
            }
        });

        // 设置上次更新时间的显示格式
        ClassicsHeader header = (ClassicsHeader) binding.smartRefreshLayout.getRefreshHeader();
        // The %s placeholder appended to the resource text forms the pattern given to
        // ChineseDateFormat for the header's last-update line.
        String text = getString(R.string.shangcigengxin) + " %s";
        if (header != null) {
            header.setTimeFormat(new ChineseDateFormat(text));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the layout and light-status-bar flags without HIDE_NAVIGATION, so the navigation
        // bar comes back once the dialog closes.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Full screen width and a fixed 435 dp height anchored at the bottom.
        params.height = (int) DimensionUtils.dpToPx(435);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public final void onWifiSelected(ScanResult scanResult) {
        // The callback is called without a null check, so setListener must run before a network is
        // picked; the SSID is passed exactly as ScanResult reports it.
        listener.onResult(scanResult.SSID);
        dismiss();
    }

    public final void attachPresenter() {
        if (presenter != null) {
            presenter.scanWifi(MyAc.getInstance());
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
