/*
 * Shows a bottom sheet for choosing up to five emergency contacts among family members. Each start
 * calls presenter.onMemberRemoved(subType). The list is filled only when a DataOneTransmission
 * event arrives; that rebuilds the rows and checks those whose id matches an entry in
 * familyMembers. Toggling a row calls the presenter and updates selectedCount, which caps the
 * checked rows at five. Pull to refresh clears the rows and calls onMemberRemoved again; a tap on
 * tvClose calls onRefreshList. tvCreate opens the add-contact screen for the family id stored in
 * preferences.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.velnoto.android.kjzl.databinding.DialogEmergencyContactBinding;
import com.velnoto.android.kjzl.logic.model.bean.EmergencyContact;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.enums.EmergencySubType;
import com.velnoto.android.kjzl.logic.model.enums.EmergencyType;
import com.velnoto.android.kjzl.logic.model.event.DataOneTransmission;
import com.velnoto.android.kjzl.ui.activity.SheQuLianXiRenAddActivity;
import com.velnoto.android.kjzl.ui.adapter.EmergencyContactAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.listener.FamilyMemberCallback;

import app.common.DimensionUtils;
import app.common.PrefsStore;

/**
 * 紧急联系人选择弹窗
 */
public class EmergencyContactDialog extends DialogFragment {
    public DialogEmergencyContactBinding binding;
    public EmergencyContactAdapter adapter;

    /**
     * Must be set through setPresenter before the sheet is shown. onCreateView closes the sheet
     * when it is null, and onStart, the refresh handler and the row actions all call it.
     */
    public FamilyMemberCallback presenter;
    public int type;

    /**
     * Members already set as emergency contacts. Their ids decide which rows start checked, and
     * the list is never changed in this class.
     */
    public final List<FamilyUser> familyMembers;
    public int subType;
    /**
     * Starts at familyMembers.size() and moves by one with each toggle in onMemberChecked. It is
     * the only count the five-contact limit checks.
     */
    public int selectedCount;

    /**
     * Used when the system recreates the fragment: type 0, an empty list and subType 0. presenter
     * stays null, so onCreateView then closes the sheet.
     */
    public EmergencyContactDialog() {
        this(0, new ArrayList<>(), 0);
    }

    // 构造方法
    public EmergencyContactDialog(int type, List<FamilyUser> familyMembers, int subType) {
        super();
        this.type = type;
        this.familyMembers = familyMembers;
        this.subType = subType;
        this.selectedCount = familyMembers.size(); //已经设置的联系人数量
    }


    /**
     * The tvClose view is wired to a list refresh, not to closing the sheet.
     */
    private void bindListeners() {
        (this.binding.tvClose).setOnClickListener(this::onRefreshClicked);
        (this.binding.tvCreate).setOnClickListener(this::onAddContactClicked);
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyAc.getInstance());
        (this.binding.recyclerView).setLayoutManager(layoutManager);
        this.adapter = new EmergencyContactAdapter(requireContext());

        (this.binding.recyclerView).setAdapter(this.adapter);
        this.adapter.setListener(this::onMemberChecked);
    }

    private void onRefreshClicked(View view) {
        //刷新联系人
        this.presenter.onRefreshList();
    }

    /**
     * The family id comes from the "used_family_id" preference, and the add screen opens with
     * behavior "add". Nothing is returned to this sheet directly, since startActivity is used
     * without a result.
     */
    private void onAddContactClicked(View view) {
        String familyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        Intent intent = new Intent(requireContext(), SheQuLianXiRenAddActivity.class);
        intent.putExtra("familyId", familyId);//家庭id
        intent.putExtra("behavior", "add");
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (presenter == null) {
            // Recreated by the system without the contacts or presenter; close instead of
            // rendering.
            dismiss();
            return null;
        }
        this.binding = DialogEmergencyContactBinding.inflate(inflater, container, false);
        // Registered only once the view is built, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // For the CALL_ONE subtype the create button is INVISIBLE. It keeps its space but receives
        // no taps.
        if (subType == EmergencyType.CALL_ONE.getCode()) {
            binding.tvCreate.setVisibility(View.INVISIBLE);
        }
        setupList();
        bindListeners();
        setupRefresh();//下拉刷新
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * With no thread mode set, EventBus calls this on the thread that posted the event. Each event
     * replaces the whole list: the adapter is cleared and a row is built for each user in the
     * event.
     */
    @Subscribe
    public void onEvent(DataOneTransmission event) {
        // An exception while building rows is printed and ends the loop, leaving the rows added so
        // far.
        try {
            if (this.adapter != null) {
                this.adapter.clear();
            }

            FamilyUser[] familyUsers = event.getFamilyUser();
            for (FamilyUser familyUser : familyUsers) {
                EmergencyContact contact = new EmergencyContact();
                // Copies only the listed fields into a fresh FamilyUser, so the row does not hold
                // the event's own object.
                FamilyUser fm = new FamilyUser();
                fm.setId(familyUser.getId());
                fm.setNickName(familyUser.getNickName());
                fm.setPhone(familyUser.getPhone());
                fm.setAvatarUrl(familyUser.getAvatarUrl());
                fm.setUserType(familyUser.getUserType());
                fm.setManager(familyUser.isManager());
                fm.setEmail(familyUser.getEmail());//电邮
                fm.setAreaId(familyUser.getAreaId());//区号id
                fm.setAreaCode(familyUser.getAreaCode());//区号
                fm.setCountryCode(familyUser.getCountryCode());
                fm.setCountryNumberId(familyUser.getCountryNumberId());

                //普通通话只显示有手机号的联系人
                if (subType == EmergencySubType.NORMAL_CALL.getCode()) {
                    if (familyUser.getPhone() != null) {
                        if (!familyUser.getPhone().equals("")) {
                            contact.setChecked(false);
                            // A row starts checked when its id equals the id of any entry in
                            // familyMembers. For example, with members A and B and event users A
                            // and C, A is checked and C is not. A null id never matches.
                            if (familyMembers.size() > 0) {
                                for (FamilyUser familyMember : familyMembers) {
                                    if (familyUser.getId() != null) {
                                        if (familyUser.getId().equals(familyMember.getId())) {
                                            //说明已经存在了紧急联系人
                                            contact.setChecked(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            contact.setFm(fm);
                            this.adapter.addContact(contact);
                        }
                    }
                } else {
                    // Any subtype other than NORMAL_CALL lists every user, with or without a
                    // phone, and uses the same check rule.
                    contact.setChecked(false);
                    if (familyMembers.size() > 0) {
                        for (FamilyUser familyMember : familyMembers) {
                            if (familyUser.getId() != null) {
                                if (familyUser.getId().equals(familyMember.getId())) {
                                    //说明已经存在了紧急联系人
                                    contact.setChecked(true);
                                    break;
                                }
                            }
                        }
                    }
                    contact.setFm(fm);
                    this.adapter.addContact(contact);
                }
            }
        } catch (Exception e) {
            // 捕获并处理异常
            e.printStackTrace();
        }
    }


    /**
     * Sizes the window like the other sheets, then asks the presenter to load again. This happens
     * on every start, including when the sheet comes back into view after the add-contact screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        Objects.requireNonNull(d);

        Window window = d.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) DimensionUtils.dpToPx(406.0F);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        this.presenter.onMemberRemoved(this.subType);
    }


    /**
     * Load more is disabled, so only pull-to-refresh is active, and onLoadMore only closes the
     * footer.
     */
    public final void setupRefresh() {
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        binding.smartRefreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(requireContext()));
        binding.smartRefreshLayout.setEnableLoadMore(false);

        // 设置刷新监听
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.smartRefreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after a 1000 ms delay. The list is cleared at once and
                // is filled again only by the next DataOneTransmission event.
                binding.smartRefreshLayout.finishRefresh(1000);
                // 清空列表
                adapter.clear();
                // 重新查询联系人
                presenter.onMemberRemoved(subType);
            }
        });
    }


    /**
     * When checked is true, the row is turned off: the presenter's onMemberAdded gets the contact,
     * the count drops by one and the row is unchecked. Otherwise onMemberUpdated is called and the
     * row checked, but only while fewer than five are selected. For example, at a count of 5 a tap
     * on an unchecked row does nothing and shows no message. After one uncheck the count is 4, and
     * the next add goes through.
     */
    public final void onMemberChecked(boolean checked, EmergencyContact contact, int position) {
        if (checked) {
            //删除
            this.presenter.onMemberAdded(this.type, contact.getFm());
            selectedCount--;//变小
            this.adapter.setContactChecked(position, false);//变成未选中
        } else {
            if (selectedCount < 5) { //不能超过5个
                // 添加
                this.presenter.onMemberUpdated(this.type, contact.getFm());
                selectedCount++;
                this.adapter.setContactChecked(position, true);
            }
        }
    }

    public void setPresenter(FamilyMemberCallback presenter) {
        this.presenter = presenter;
    }
}
