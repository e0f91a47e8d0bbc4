/*
 * Shows the user's submitted feedback as a list under two tabs, with a detail view on the same
 * screen. onCreate builds the list and image adapters first, then subscribes to
 * MyFeedbackViewModel and loads the list. The selected tab is held as the view model's loading
 * flag (false for the left tab, true for the right), and that flag is passed to every list load.
 * Tapping an item hides the list, resets and shows the detail panel, and requests that feedback;
 * the answer is rendered by showFeedbackInfo. Back, from the arrow or the key, returns from the
 * detail view to the list before it closes the page.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityMyFeedbackBinding;
import com.velnoto.android.kjzl.logic.model.data.FeedbackFind;
import com.velnoto.android.kjzl.ui.adapter.FeedbackImgListAdapter;
import com.velnoto.android.kjzl.ui.adapter.MyFeedbackAdapter;
import com.velnoto.android.kjzl.ui.dialog.FeedbackImgBigDialog;
import com.velnoto.android.kjzl.ui.viewmodel.MyFeedbackViewModel;

import app.common.DateTimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于查看我的反馈的页面。
 */
public class MyFeedbackActivity extends BaseActivity {
    public ActivityMyFeedbackBinding binding;
    public MyFeedbackViewModel viewModel;
    public MyFeedbackAdapter feedbackAdapter;
    public FeedbackImgListAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order matters: the adapters must exist before observeViewModel subscribes, because
        // showFeedbackList and showFeedbackInfo write into them.
        setupRecyclerViews();
        observeViewModel();
        bindClickListeners();
    }

    private void setupRecyclerViews() {
        // 目录
        feedbackAdapter = new MyFeedbackAdapter(MyFeedbackActivity.this);
        binding.recyclerViewList.setAdapter(feedbackAdapter);
        LinearLayoutManager linearLayout = new LinearLayoutManager(MyFeedbackActivity.this);
        binding.recyclerViewList.setLayoutManager(linearLayout);
        // The callback's first value is passed to showFeedbackDetail as the feedback id. Its
        // second value is used as the type that decides which detail rows show.
        feedbackAdapter.setOnItemClickListener((position, tabType) -> {
            // 显示反馈详情
            showFeedbackDetail(position, tabType);
        });

        // 图片
        imageAdapter = new FeedbackImgListAdapter();
        binding.recyclerViewImg.setAdapter(imageAdapter);
        LinearLayoutManager linearLayout1 = new LinearLayoutManager(this);
        // Thumbnails scroll horizontally; tapping one passes its URL to showImageDialog for the
        // enlarged view.
        linearLayout1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewImg.setLayoutManager(linearLayout1);
        imageAdapter.setListener((url) -> {
            showImageDialog(url);
        });
    }

    private void observeViewModel() {
        // The view model is scoped to this activity. The first load below passes whatever tab flag
        // the view model currently holds rather than a fixed tab.
        viewModel = new ViewModelProvider(this).get(MyFeedbackViewModel.class);
        viewModel.getFeedbackList().observe(this, this::showFeedbackList);
        viewModel.getFeedbackFind().observe(this, this::showFeedbackInfo);

        // 加载目录
        disposables.add(
                viewModel.loadFeedbackList(viewModel.isLoading())
        );
    }

    private void bindClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.layoutTabLeft.setOnClickListener(this::onFirstTabClick);
        binding.layoutTabRight.setOnClickListener(this::onSecondTabClick);
    }

    private void onBackClick(View view) {
        // While the detail panel is visible, the back arrow only swaps it for the list. onKeyDown
        // repeats the same rule so the back key behaves the same way.
        if (binding.svMyFeedbackInfo.getVisibility() == View.VISIBLE) {  // 正在显示反馈详情
            binding.svMyFeedbackInfo.setVisibility(View.GONE);
            binding.layoutMyFeedbackList.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * 第一个Tab被点击。
     */
    private void onFirstTabClick(View view) {
        // The flag is set before loading because the load call reads it back through isLoading();
        // false requests the left tab's list.
        viewModel.setLoading(false);
        // 设置左侧标签 为高亮状态
        binding.layoutTabLeft.setBackgroundResource(R.drawable.four_selected_true);
        binding.tvTabLeft.setTextColor(Color.parseColor("#ffffff"));
        // Removing the other tab's background drops its highlight drawable, so only one tab looks
        // selected.
        binding.layoutTabRight.setBackground(null);  // 清除边框背景
        binding.tvTabRight.setTextColor(Color.parseColor("#666666"));

        // 加载目录
        disposables.add(
                viewModel.loadFeedbackList(viewModel.isLoading())
        );
    }

    /**
     * 第二个Tab被点击。
     */
    private void onSecondTabClick(View view) {
        // true requests the right tab's list; the highlight swap mirrors onFirstTabClick.
        viewModel.setLoading(true);
        // 设置右侧标签 为高亮状态
        binding.layoutTabRight.setBackgroundResource(R.drawable.four_selected_true);
        binding.tvTabRight.setTextColor(Color.parseColor("#ffffff"));
        binding.layoutTabLeft.setBackground(null);  // 清除边框背景
        binding.tvTabLeft.setTextColor(Color.parseColor("#666666"));

        // 加载目录
        disposables.add(
                viewModel.loadFeedbackList(viewModel.isLoading())
        );
    }

    /**
     * 显示反馈详情。
     *
     * @param id 反馈ID
     */
    public final void showFeedbackDetail(String id, int itemPosition) {
        // Every text field and the image list are emptied before the request, so values from the
        // previously opened feedback are not shown while findFeedback is pending.
        binding.svMyFeedbackInfo.setVisibility(View.VISIBLE);
        binding.layoutMyFeedbackList.setVisibility(View.GONE);

        binding.tvFamilyName.setText("");
        binding.tvDeviceSn.setText("");
        binding.tvDeviceName.setText("");
        binding.tvDeviceType.setText("");
        binding.tvLianXiFangShi.setText("");
        binding.tvContent.setText("");
        binding.tvFeedbackState.setText("");
        if (imageAdapter != null) {
            imageAdapter.clearImages();  // 清空之前图片的显示
        }
        binding.tvChuLiMiaoShu.setText("");

        // Type 1 shows the family and device rows with their divider lines and type 2 hides them.
        // Any other value leaves them as the previous detail set them.
        if (itemPosition == 1) {
            binding.layoutFamilyName.setVisibility(View.VISIBLE);
            binding.layoutDeviceSn.setVisibility(View.VISIBLE);
            binding.layoutDeviceName.setVisibility(View.VISIBLE);
            binding.layoutDeviceType.setVisibility(View.VISIBLE);

            binding.viewLineBetween1.setVisibility(View.VISIBLE);
            binding.viewLineBetween2.setVisibility(View.VISIBLE);
            binding.viewLineBetween3.setVisibility(View.VISIBLE);
            binding.viewLineBetween4.setVisibility(View.VISIBLE);
        } else if (itemPosition == 2) {
            binding.layoutFamilyName.setVisibility(View.GONE);
            binding.layoutDeviceSn.setVisibility(View.GONE);
            binding.layoutDeviceName.setVisibility(View.GONE);
            binding.layoutDeviceType.setVisibility(View.GONE);

            binding.viewLineBetween1.setVisibility(View.GONE);
            binding.viewLineBetween2.setVisibility(View.GONE);
            binding.viewLineBetween3.setVisibility(View.GONE);
            binding.viewLineBetween4.setVisibility(View.GONE);
        }

        // 获取反馈详情
        disposables.add(
                viewModel.findFeedback(id)
        );
    }

    /**
     * 显示大图。
     */
    public final void showImageDialog(String url) {
        // The dialog is cancelable, so a back press or an outside tap dismisses the enlarged
        // image.
        DialogFragment dlg = new FeedbackImgBigDialog(url);
        dlg.setCancelable(true);
        dlg.show(getSupportFragmentManager(), "feedbackImgBigDialog");
    }

    /**
     * 显示反馈列表。
     */
    public final void showFeedbackList(FeedbackFind[] feedbackLists) {
        // The adapter is cleared first so each load replaces the list; for example, switching tabs
        // does not append to the other tab's items.
        feedbackAdapter.clear();
        for (FeedbackFind feedBackList : feedbackLists) {
            String deviceModel = feedBackList.getDeviceModel();  // 设备型号
            String deviceName = feedBackList.getDeviceName();  // 设备名称
            int type = feedBackList.getType();  // 反馈类型 1家庭反馈  2产品或APP反馈
            String content = feedBackList.getContent();  // 内容
            String id = feedBackList.getId();  // 反馈ID
            String formattedCreateDate = DateTimeUtils.formatIso8601(feedBackList.getCreateTime());
            // Only the text before the first space is kept, so a formatted value shaped
            // "yyyy-MM-dd HH:mm:ss" shows as just "yyyy-MM-dd". A string without a space is kept
            // whole.
            String[] dateParts = formattedCreateDate.split(" ");
            String createDate = dateParts[0];

            // Each item gets a new map, and createTime holds the trimmed date rather than the raw
            // timestamp.
            Map<String, Object> map = new HashMap<>();
            map.put("deviceModel", deviceModel);
            map.put("deviceName", deviceName);
            map.put("type", type);
            map.put("content", content);
            map.put("id", id);
            map.put("createTime", createDate);

            feedbackAdapter.addItem(map);
        }
    }

    /**
     * 显示反馈详情。
     */
    public final void showFeedbackInfo(FeedbackFind feedbackFind) {
        String familyName = feedbackFind.getFamilyName();  // 家庭名称
        // Null family and device values are shown as empty text. Contact, content and remark are
        // passed to setText exactly as returned.
        familyName = familyName == null ? "" : familyName;
        String deviceSn = feedbackFind.getDeviceSn();  // 设备序列号
        deviceSn = deviceSn == null ? "" : deviceSn;
        String deviceName = feedbackFind.getDeviceName();  // 设备名称
        deviceName = deviceName == null ? "" : deviceName;
        String deviceModel = feedbackFind.getDeviceModel();  // 设备型号
        deviceModel = deviceModel == null ? "" : deviceModel;
        String contactWay = feedbackFind.getContactWay();  // 联系方式
        String content = feedbackFind.getContent();  // 问题描述
        String[] photoUrls = feedbackFind.getPhotoUrls();  // 图片
        boolean processState = feedbackFind.isProcessState();  // 处理状态（false处理中，true已解决）
        String remark = feedbackFind.getRemark();  // 备注

        binding.tvFamilyName.setText(familyName);
        binding.tvDeviceSn.setText(deviceSn);
        binding.tvDeviceName.setText(deviceName);
        binding.tvDeviceType.setText(deviceModel);
        binding.tvLianXiFangShi.setText(contactWay);
        binding.tvContent.setText(content);
        // 显示图片
        if (imageAdapter != null && photoUrls != null) {
            ArrayList<String> pics = new ArrayList<>(Arrays.asList(photoUrls));
            imageAdapter.setImages(pics);
        }

        binding.tvChuLiMiaoShu.setText(remark);  // 处理备注

        // The processing-remark section is shown only for resolved feedback; both states use the
        // same text colour.
        if (processState) {
            binding.tvFeedbackState.setText(getString(R.string.resolved_menu));  // 已解决
            binding.tvFeedbackState.setTextColor(Color.parseColor("#fc9e56"));
            binding.layoutMsTitle.setVisibility(View.VISIBLE);//显示标题。
            binding.layoutMsContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvFeedbackState.setText(getString(R.string.underway_menu));  // 处理中
            binding.tvFeedbackState.setTextColor(Color.parseColor("#fc9e56"));
            binding.layoutMsTitle.setVisibility(View.GONE);
            binding.layoutMsContent.setVisibility(View.GONE);
        }
    }

    /**
     * 拦截返回键。如果是反馈详情页面，则回退上一级
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both cases by returning true: in the detail view it returns
        // to the list, otherwise it finishes the activity. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.svMyFeedbackInfo.getVisibility() == View.VISIBLE) {  // 正在显示反馈详情
                binding.svMyFeedbackInfo.setVisibility(View.GONE);
                binding.layoutMyFeedbackList.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
