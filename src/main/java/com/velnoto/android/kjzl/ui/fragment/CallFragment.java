package com.velnoto.android.kjzl.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.FragmentCallBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.enums.MsgClickType;
import com.velnoto.android.kjzl.logic.model.event.InviteCodeEvBus;
import com.velnoto.android.kjzl.logic.model.event.QuitFamilyEvent;
import com.velnoto.android.kjzl.logic.model.event.SendInviteCodeEvBus;
import com.velnoto.android.kjzl.ui.activity.FamilyMemberInfoActivity;
import com.velnoto.android.kjzl.ui.activity.MessageActivity;
import com.velnoto.android.kjzl.ui.activity.SheQuLianXiRenAddActivity;
import com.velnoto.android.kjzl.ui.adapter.CallAdapter;
import com.velnoto.android.kjzl.ui.dialog.CallAddDialog;
import com.velnoto.android.kjzl.ui.dialog.CallDialog;
import com.velnoto.android.kjzl.ui.dialog.FamilyListDialog;
import com.velnoto.android.kjzl.ui.viewmodel.CallViewModel;

import json.JsonUtils;
import json.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listener.ParamsCallback;
import app.listener.CheckCallback;

import app.common.ThreadPoolManager;
import app.common.PrefsStore;

public class CallFragment extends BaseFragment implements ParamsCallback, CheckCallback {
    public String loginUserNickName;
    public FragmentCallBinding binding;
    public CallViewModel viewModel;
    public CallAdapter adapter;
    public View boxView = null;
    public String[] permissions = null;

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCallBinding.inflate(inflater, container, false);
        observeViewModel();
        EventBus.getDefault().register(this);
        initRecyclerView();
        bindClickListeners();

        // 根据设备版本选择对应的权限
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        } else {
            permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        }

        return binding.getRoot();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe public void onEvent(SendInviteCodeEvBus event) {
        String familyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        viewModel.inviteCode(familyId);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        String usedFamilyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        String familyName = PrefsStore.getInstance().getFamilyName(usedFamilyId);
        binding.tvFamilyName.setText(familyName);
        String json = PrefsStore.getInstance().getStringPref(usedFamilyId);
        if (json != null) {
            FamilyUser[] df = JsonUtils.fromJson(json, FamilyUser[].class);
            onUserListLoaded(df);
        }
        disposables.add(viewModel.switchFamily(""));
        // 根据家庭ID加载用户列表
        disposables.add(viewModel.loadFamilyUsers(usedFamilyId));
        // 家庭消息红点
        binding.imgRed.setVisibility(View.GONE);
        disposables.add(viewModel.loadFamilyMsgUnread());
        disposables.add(viewModel.loadAlarmMsgUnread());
        disposables.add(viewModel.loadSystemMsgUnread());
    }

    private void initRecyclerView() {
        //设置recyclerView上下滑
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        binding.recyclerViewGuardian.setLayoutManager(layoutManager);
        adapter = new CallAdapter(requireContext());
        binding.recyclerViewGuardian.setAdapter(adapter);
        adapter.setUserClickListener(this::openUserDetail);
        adapter.setActionListener(this::showCallDialog);
    }

    public final void openUserDetail(FamilyUser user) {
        try {
            if (user.getUserType() != 2) {
                String loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "");
                boolean loginUserIsManager = user.getUserId().equals(loginUserId);
                Intent intent = new Intent(MyAc.getInstance(), FamilyMemberInfoActivity.class);
                intent.putExtra("avatarUrl", user.getAvatarUrl());
                intent.putExtra("nickName", user.getNickName());
                intent.putExtra("phone", user.getPhone());
                intent.putExtra("email", user.getEmail());
                intent.putExtra("role", user.isManager());
                intent.putExtra("Id", user.getId());
                intent.putExtra("loginUserIsManager", loginUserIsManager);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MyAc.getInstance(), SheQuLianXiRenAddActivity.class);
                intent.putExtra("familyId", user.getFamilyId());
                intent.putExtra("behavior", "update");//编辑
                intent.putExtra("avatarUrl", user.getAvatarUrl());
                intent.putExtra("nickName", user.getNickName());
                intent.putExtra("phone", user.getPhone());
                intent.putExtra("countryNumberId", user.getCountryNumberId());
                intent.putExtra("countryCode", user.getCountryCode());
                intent.putExtra("areaCode", user.getAreaCode());
                intent.putExtra("areaId", user.getAreaId());
                intent.putExtra("avatar", user.getAvatar());
                intent.putExtra("Id", user.getId());
                intent.putExtra("phoneLength", user.getPhoneLength());
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(CallViewModel.class);
        // 监听成员列表
        viewModel.getFamilyUsers().observe(getViewLifecycleOwner(), this::onUserListLoaded);
        // 监听邀请码
        viewModel.getInviteCodeResult().observe(getViewLifecycleOwner(), this::handleInviteCodeResult);
        // 监听家庭消息
        viewModel.getFamilyMsgUnread().observe(getViewLifecycleOwner(), this::handleMessageDotResult);
        viewModel.getAlarmMsgUnread().observe(getViewLifecycleOwner(), this::handleApplyDotResult);
        viewModel.getSystemMsgUnread().observe(getViewLifecycleOwner(), this::handleNoticeDotResult);
        viewModel.getFamilySwitching().observe(getViewLifecycleOwner(), this::onFamilySwitched);
        // 监听家庭列表
        viewModel.getFamilyViewVOs().observe(getViewLifecycleOwner(), this::onFamilyListLoaded);
    }

    @SuppressLint("NotifyDataSetChanged") public final void onUserListLoaded(FamilyUser[] users) {
        if (users == null) {
            Toast.makeText(requireContext(), getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        String loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "");
        int userSize = users.length;
        if (boxView != null) {
            binding.rootCopy.removeView(boxView);
            boxView = null;
        }
        // 若无其他成员，填充占位布局
        if (userSize == 1) addBoxView();
        adapter.clearUsers();
        for (FamilyUser user : users) {
            if (Objects.equals(user.getUserId(), loginUserId)) {
                loginUserNickName = user.getNickName();
            } else {
                adapter.addUser(user);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void showCallDialog(FamilyUser user) {
        CallDialog callDialog = new CallDialog(user);
        callDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);
        callDialog.setCancelable(true);
        callDialog.show(getChildFragmentManager(), "call_dialog");
        requestPermissionsIfNeeded();
    }

    /** 动态请求权限 */
    private void requestPermissionsIfNeeded() {
        List<String> needRequest = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), p) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(p);
            }
        }
        if (!needRequest.isEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(), needRequest.toArray(new String[0]), 200);
        }
    }

    @Override public void onParams(Map<String, Object> params) {
        String familyId = String.valueOf(params.get("familyId"));
        String familyName = String.valueOf(params.get("familyName"));
        String familyAddress = String.valueOf(params.get("familyAddress"));
        double lng = (Double) params.get("lng");
        double lat = (Double) params.get("lat");
        String timeZone = (String) params.get("timeZone");
        String timeZoneName = (String) params.get("timeZoneName");
        PrefsStore.getInstance().setLatitude(familyId, String.valueOf(lat));
        PrefsStore.getInstance().setLongitude(familyId, String.valueOf(lng));
        PrefsStore.getInstance().setTimeZone(familyId, timeZone);
        PrefsStore.getInstance().setTimeZoneName(familyId, timeZoneName);
        PrefsStore.getInstance().setFamilyName(familyId, familyName);
        PrefsStore.getInstance().setFamilyAddress(familyId, familyAddress);
        PrefsStore.getInstance().setStringPref("used_family_id", familyId);
        binding.tvFamilyName.setText(familyName);
        viewModel.loadFamilyUsers(familyId);
        viewModel.switchFamily(familyId);
    }

    @Override public void onChecked(boolean isSelect) {
        if (isSelect) {
            binding.viewScenery.setVisibility(View.INVISIBLE);
        } else {
            ThreadPoolManager.getInstance().execute(this::delayShowLoadingView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(QuitFamilyEvent event) {
        viewModel.switchFamily("");
    }

    private void bindClickListeners() {
        binding.imgMessage.setOnClickListener(this::onMessageClick);
        binding.imgDeviceAdd.setOnClickListener(this::onAddClick);
        binding.layoutFamilyList.setOnClickListener(this::onFamilyClick);
    }

    private void onFamilyClick(View v) {
        String usedFamilyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        String json = PrefsStore.getInstance().getStringValue(PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1"));
        int total = json != null ? JsonUtils.fromJson(json, FamilyViewVO[].class).length : 0;
        FamilyListDialog dialog = new FamilyListDialog(usedFamilyId, Double.parseDouble(PrefsStore.getInstance().getLatitude(usedFamilyId)),
                Double.parseDouble(PrefsStore.getInstance().getLongitude(usedFamilyId)), PrefsStore.getInstance().getTimeZone(usedFamilyId),
                PrefsStore.getInstance().getTimeZoneName(usedFamilyId), PrefsStore.getInstance().getFamilyName(usedFamilyId),
                PrefsStore.getInstance().getFamilyAddress(usedFamilyId), total);
        dialog.setSelectListener(this);
        dialog.setStateListener(this);
        dialog.show(getChildFragmentManager(), "familyListDialog");
    }

    private void onMessageClick(View v) {
        Intent intent = new Intent(requireActivity(), MessageActivity.class);
        intent.putExtra("MsgClickType", MsgClickType.FAMILY.getCode());
        startActivity(intent);
        PrefsStore.getInstance().setBooleanFlag("show_home_call_msg_red_dot", false);
    }

    private void onAddClick(View v) {
        CallAddDialog dialog = new CallAddDialog(loginUserNickName);
        dialog.show(getChildFragmentManager(), "callAddDialog");
    }

    private void handleInviteCodeResult(ApiResponse result) {
        String code = result.getString("code");
        if (isSuccessCode(code)) {
            EventBus.getDefault().post(new InviteCodeEvBus(result.getString("data")));
        }
        showResultMessage(code);
    }

    private void handleMessageDotResult(ApiResponse result) {
        String code = result.getString("code");
        if (isSuccessCode(code) && result.getBoolean("data")) {
            binding.imgRed.setVisibility(View.VISIBLE);
        }
    }

    private void handleApplyDotResult(ApiResponse result) {
        String code = result.getString("code");
        if (isSuccessCode(code) && result.getBoolean("data")) {
            binding.imgRed.setVisibility(View.VISIBLE);
        }
    }

    private void handleNoticeDotResult(ApiResponse result) {
        String code = result.getString("code");
        if (isSuccessCode(code) && result.getBoolean("data")) {
            binding.imgRed.setVisibility(View.VISIBLE);
        }
    }

    private void onFamilySwitched(FamilyViewVO fs) {
        try {
            PrefsStore.getInstance().setLatitude(fs.getId(), String.valueOf(fs.getLat()));
            PrefsStore.getInstance().setLongitude(fs.getId(), String.valueOf(fs.getLng()));
            PrefsStore.getInstance().setTimeZone(fs.getId(), fs.getTimezone());
            PrefsStore.getInstance().setTimeZoneName(fs.getId(), fs.getTimezoneName());
            PrefsStore.getInstance().setFamilyName(fs.getId(), fs.getFamilyName());
            PrefsStore.getInstance().setFamilyAddress(fs.getId(), fs.getAddress());
            PrefsStore.getInstance().setStringPref("used_family_id", fs.getId());
            viewModel.loadFamilyUsers(fs.getId());
            binding.tvFamilyName.setText(fs.getFamilyName());
            Log.e("切换", fs.getId() + "    " + fs.getFamilyName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onFamilyListLoaded(FamilyViewVO[] views) {
        String loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1");
        PrefsStore.getInstance().setFamilyViews(loginUserId, views);
        String usedFamilyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        for (FamilyViewVO v : views) {
            if (usedFamilyId.equalsIgnoreCase(v.getId())) {
                String familyName = v.getFamilyName();
                binding.tvFamilyName.setText(familyName);
                break;
            }
        }
    }

    public final void showLoadingView() {
        binding.viewScenery.setVisibility(View.VISIBLE);
    }

    public final void delayShowLoadingView() {
        try {
            Thread.sleep(501L);
            runOnUiThreadIfAttached(this::showLoadingView);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void addBoxView() {
        if (isAdded()) {
            boxView = LayoutInflater.from(requireContext()).inflate(R.layout.view_box, binding.rootCopy, false);
            binding.rootCopy.addView(boxView);
        }
    }
}
