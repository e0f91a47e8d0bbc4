/*
 * Lets the user join a family by typing an invite code. The "from" extra chooses the title and
 * which navigation control is shown. The code is sent to the view model, and the observed join
 * result closes the screen on success and shows a status toast in every case.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityFamilyJoinBinding;
import com.velnoto.android.kjzl.ui.viewmodel.FamilyJoinViewModel;

import json.ApiResponse;

public class FamilyJoinActivity extends BaseActivity {
    public ActivityFamilyJoinBinding binding;
    public FamilyJoinViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyJoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FamilyJoinViewModel.class);
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // "invite" shows the invite titles and the back arrow. "home" shows another title with no
        // subtitle and the close text. Any other or missing value keeps the layout's defaults.
        if (from != null && from.equals("invite")){
            binding.tvTitle.setText(getString(R.string.family_join_title1_label));
            binding.tvSubtitle.setText(getString(R.string.family_join_title1_sub_label));
            binding.imgBack.setVisibility(View.VISIBLE);
            binding.tvClose.setVisibility(View.INVISIBLE);
        } else if (from != null && from.equals("home")) {
            binding.tvTitle.setText(getString(R.string.family_join_title2));
            binding.tvSubtitle.setVisibility(View.INVISIBLE);
            binding.imgBack.setVisibility(View.INVISIBLE);
            binding.tvClose.setVisibility(View.VISIBLE);
        }

        // Both the back arrow and the close text only finish the screen.
        binding.imgBack.setOnClickListener(v -> {
            onCancelClick(v);
        });
        binding.tvClose.setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.btnJoin.setOnClickListener(v -> {
            onSubmitClick(v);
        });

        viewModel.getJoinResult().observe(this,response -> {
            onJoinResult(response);
        });
    }

    //加入家庭结果
    public final void onJoinResult(ApiResponse response) {
        String statusCode = response.getString("code");
        if (isSuccessCode(statusCode)){
            // The toast below is still shown after finish().
            finish();
        }
        showStatusCodeToast(statusCode);
    }

    //返回按钮点击
    private void onCancelClick(View v){
        finish();
    }

    //关闭按钮点击
    private void onBackClick(View v){
        finish();
    }

    //加入按钮点击
    private void onSubmitClick(View v){
        String invitedCode = binding.editCode.getText().toString().trim();
        // An empty or all-whitespace code is ignored without any message.
        if (invitedCode.isEmpty()){
            return;
        }
        viewModel.joinByInvitedCode(invitedCode);
    }
}
