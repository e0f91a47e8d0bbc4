package com.velnoto.android.kjzl.ui.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivitySubsetBinding;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SubsetActivity extends BaseActivity
{
    public ActivitySubsetBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivitySubsetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindClickListeners();

        setupRefreshLayout();

        // 模拟数据动态添加View
        for (int i = 0; i < 100; i++)
        {
            addDeviceView(i);
        }
    }

    private void bindClickListeners()
    {
        binding.backLayout.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v)
    {
        finish();
    }

    public final void setupRefreshLayout()
    {
        // 设置Header和Footer
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));

        // 禁用加载更多功能
        binding.smartRefreshLayout.setEnableLoadMore(false);

        // 设置刷新监听器
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // 加载更多
                binding.smartRefreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // 下拉刷新 - 添加新的设备View
                binding.smartRefreshLayout.finishRefresh(1000); // 1秒后结束刷新动画

                // 清除现有View并添加新的View（模拟刷新新数据）
                binding.layoutDeviceList.removeAllViews();
                // A refresh replaces the 100 rows with 1000 rows, all inflated at once with no
                // recycling.
                for (int i = 0; i < 1000; i++)
                {
                    addDeviceView(i);
                }
            }
        });
    }

    public final void onItemClick(TextView titleTextView, View v)
    {
        Toast.makeText(this, "您点击了" + titleTextView.getText().toString().trim(), Toast.LENGTH_SHORT).show();
    }

    public final void addDeviceView(int i)
    {
        // 创建项目View
        View deviceItem = LayoutInflater.from(this).inflate(R.layout.view_pair_devices,
                binding.layoutDeviceList, false);

        // 获取View中的组件
        TextView tvTitle = deviceItem.findViewById(R.id.tv_title);
        // The title holds the index, so row i shows the text 手环 followed by i, for example 手环5.
        tvTitle.setText("手环" + i);
        TextView tvSn = deviceItem.findViewById(R.id.tv_sn);
        tvSn.setText("xxxxxxxxxxxxxxxx");
        Button btn_connect = deviceItem.findViewById(R.id.btn_connect);
        // tvTitle is captured by the click handler, so each button reports the title of its own
        // row.
        btn_connect.setOnClickListener(v -> onItemClick(tvTitle, v));

        // 添加到布局中
        binding.layoutDeviceList.addView(deviceItem);
    }
}
