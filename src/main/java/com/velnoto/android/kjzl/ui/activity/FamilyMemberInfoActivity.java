/*
 * Shows a family member's profile from intent extras and, when the viewer is a manager, lets them
 * remove that member. The delete tap opens FamilyMemberDeleteDialog with this activity as its
 * NextCallback. onNext sends the member id from the "Id" extra to the view model. The observed
 * result dismisses the dialog and closes the screen on success, and a status toast is shown either
 * way.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityFamilyMemberInfoBinding;
import com.velnoto.android.kjzl.ui.dialog.FamilyMemberDeleteDialog;
import com.velnoto.android.kjzl.ui.viewmodel.FamilyUserDeleteViewModel;

import json.ApiResponse;

import app.listener.NextCallback;

public class FamilyMemberInfoActivity extends BaseActivity implements NextCallback {
    public ActivityFamilyMemberInfoBinding binding;
    public FamilyUserDeleteViewModel viewModel;
    //删除确认弹窗
    public FamilyMemberDeleteDialog deleteDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyMemberInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FamilyUserDeleteViewModel.class);
        binding.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.layoutDelete.setOnClickListener(v -> {
            onDeleteClick(v);
        });
        String avatarUrl = getIntent().getStringExtra("avatarUrl");
        String nickName = getIntent().getStringExtra("nickName");
        String phoneNumber = getIntent().getStringExtra("phone");
        String email = getIntent().getStringExtra("email");
        // Missing boolean extras default to false, so the member label is shown and the delete row
        // is hidden.
        boolean isManage = getIntent().getBooleanExtra("role", false);
        boolean loginUserIsManager = getIntent().getBooleanExtra("loginUserIsManager", false);
        // The placeholder avatar is shown until the image from the URL loads.
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.img_default_avatar).into(binding.headImage);
        binding.tvNickName.setText(nickName);
        // A null or empty phone number, and likewise email below, shows the to-be-set hint.
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            binding.tvPhone.setText(phoneNumber);
        } else {
            binding.tvPhone.setText(getString(R.string.to_be_set_hint));
        }
        if (email != null && !email.isEmpty()) {
            binding.tvEmail.setText(email);
        } else {
            binding.tvEmail.setText(getString(R.string.to_be_set_hint));
        }
        if (isManage) {
            binding.tvRole.setText(getString(R.string.member_type1));
        } else {
            binding.tvRole.setText(getString(R.string.member_type2));
        }
        if (loginUserIsManager) {
            // Only a viewer who is a manager sees the delete row.
            binding.layoutDelete.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDelete.setVisibility(View.GONE);
        }

        viewModel.getRemoveResult().observe(this,apiResponse -> {
            onDeleteResult(apiResponse);
        });

    }

    //删除用户结果
    public final void onDeleteResult(ApiResponse response) {
        String statusCode = response.getString("code");
        if (isSuccessCode(statusCode)){
            // The dialog is dismissed only on success. On failure it stays open and only the toast
            // is shown.
            if (deleteDialog != null){
                deleteDialog.dismiss();
                deleteDialog = null;
            }
            finish();
        }
        showStatusCodeToast(statusCode);
    }

    //删除按钮点击
    private void onDeleteClick(View v){
        //显示弹窗
        deleteDialog = new FamilyMemberDeleteDialog();
        // A new dialog is created on each tap, replacing the stored reference.
        deleteDialog.setCancelable(true);
        deleteDialog.setListener(this);
        deleteDialog.show(getSupportFragmentManager(),"familyMemberDeleteDialog");
    }

    //删除用户按钮点击
    @Override
    public void onNext(){
        // The member id is read from the "Id" extra, which is capitalised unlike the other keys.
        String familyUserId = getIntent().getStringExtra("Id");
        viewModel.removeFamilyUser(familyUserId);
    }

    //返回按钮点击
    private void onBackClick(View v){
        finish();
    }

}
