/*
 * Shows a family's invitations, each with its remaining validity and a revoke control. One row per
 * invitation is inflated into a linear layout rather than bound through a list adapter. The family
 * id comes from an intent extra. onResume clears the rows and reloads them, and a successful
 * revoke does the same. An empty-state header is added in onCreate and removed once a non-empty
 * list arrives.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityFamilyInvitationRecordBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyInvite;
import com.velnoto.android.kjzl.ui.viewmodel.FamilyInvitationRecordViewModel;

import json.ApiResponse;

import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class FamilyInvitationRecordActivity extends BaseActivity {
    public ActivityFamilyInvitationRecordBinding binding;
    public FamilyInvitationRecordViewModel viewModel;
    /**
     * Set to null after removal so the header is removed only once. No code here adds it back.
     */
    public View headerView = null;
    public String familyId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyInvitationRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FamilyInvitationRecordViewModel.class);
        addHeaderView();
        Intent intent = getIntent();
        // familyId is used by the reloads in onResume and after a successful revoke.
        familyId = intent.getStringExtra("familyId");

        viewModel.getInviteList().observe(this,invitations -> {
            onInvitesLoaded(invitations);
        });

        viewModel.getInviteRemoveResult().observe(this,response -> {
            onAnnulResult(response);
        });

        binding.imgBack.setOnClickListener(v -> {
            onBackClick(v);
        });
    }

    //撤销邀请结果
    public final void onAnnulResult(ApiResponse response) {
        String statusCode = response.getString("code");
        if (isSuccessCode(statusCode)){
            // The rows are cleared before the reload because onInvitesLoaded only appends.
            binding.layoutFamilyInvitationRecord.removeAllViews();
            viewModel.loadInviteList(familyId);
        }
        showStatusCodeToast(statusCode);
    }

    //添加邀请数据列表视图
    public final void onInvitesLoaded(FamilyInvite[] invitations) {
        //如果有数据就移除无数据头部视图
        if (invitations != null && invitations.length > 0){
            // The header is removed only when the list has at least one entry.
            if (headerView != null) {
                binding.rootLayout.removeView(headerView);
                headerView = null;
            }
        }

        //遍历加载数据
        for (int i = 0; i < invitations.length; i++) {
            // The index and count let each row pick its rounded-corner background and decide
            // whether to show its divider.
            addInviteView(invitations[i],i,invitations.length);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Old rows are cleared before the reload, because onInvitesLoaded appends rows.
        binding.layoutFamilyInvitationRecord.removeAllViews();
        viewModel.loadInviteList(familyId);
    }

    //无数据时候显示头部视图
    public final void addHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.view_box,binding.rootLayout,false);
        binding.rootLayout.addView(headerView);
    }

    //显示列表项
    public final void addInviteView(FamilyInvite invite,int index,int counts){
        View itemView = LayoutInflater.from(this).inflate(R.layout.view_family_invitation_record,binding.layoutFamilyInvitationRecord, false);
        TextView tvAnnul = itemView.findViewById(R.id.tv_annul);
        // An empty result means the invitation has expired or its times could not be parsed.
        // INVISIBLE hides the revoke control but keeps its space in the row.
        String remaining = formatRemaining(invite.getCreateTime(), invite.getExpirationTime());
        if (remaining.equals("")){
            tvAnnul.setVisibility(View.INVISIBLE);
            remaining = "邀请失效";
        }
        TextView tvRemaining = itemView.findViewById(R.id.tv_period_of_validity);
        tvRemaining.setText(remaining);
        View viewLineBetween = itemView.findViewById(R.id.view_line_between);
        LinearLayout layoutDelete = itemView.findViewById(R.id.layout_delete);
        // The whole delete layout is the click target, and each listener captures its own invite.
        layoutDelete.setOnClickListener(v -> {
            onDeleteClick(invite,v);
        });
        // A single row is rounded top and bottom with no divider. Otherwise the first row is
        // rounded on top, the last is rounded at the bottom with no divider, and the rest use the
        // center shape. With three rows the result is top, center, bottom.
        if (counts == 1) {
            layoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_top_bottom);
            viewLineBetween.setVisibility(View.GONE);
        }else {
            if (index == 0){
                layoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_top);
            }else if (index == counts - 1){
                layoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_bottom);
                viewLineBetween.setVisibility(View.GONE);
            }else {
                layoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_center);
            }
        }
        binding.layoutFamilyInvitationRecord.addView(itemView);
    }

    //撤销邀请按钮点击
    public final void onDeleteClick(FamilyInvite invite,View v){
        viewModel.removeInvite(invite.getId());
    }

    //返回按钮点击
    private void onBackClick(View v){
        finish();
    }

    //格式化成剩余时间
    public String formatRemaining(String createTimeStr, String expiryTimeStr) {
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
            // The creation time is parsed too, so a malformed creation time also makes the result
            // empty.
            OffsetDateTime createTime = OffsetDateTime.parse(createTimeStr, formatter);
            OffsetDateTime expiryTime = OffsetDateTime.parse(expiryTimeStr, formatter);

            // The span runs from now to expiry; a past expiry counts as expired.
            Duration delta = Duration.between(OffsetDateTime.now(), expiryTime);
            // A past expiry returns empty, and the row is then shown as expired.
            if (delta.isNegative()) return "";

            // Only the largest non-zero unit is shown. For 1 day 5 hours, days is 1 and only days
            // is printed. For 3 hours 20 minutes, only the 3 hours is printed.
            long days = delta.toDays();
            // The modulo keeps each unit within its range; 26 hours gives days 1 and hours 2. With
            // under a minute left, all three units are 0, no branch returns, and the method
            // returns empty, the same as expired.
            long hours = delta.toHours() % 24;
            long minutes = delta.toMinutes() % 60;

            String remaining = "";
            if (days != 0) {
                remaining += days + getString(R.string.day);
                return getString(R.string.remaining,remaining);
            } else if (hours != 0) {
                remaining += hours + getString(R.string.hours);
                return getString(R.string.remaining,remaining);
            } else if (minutes != 0) {
                remaining += minutes + getString(R.string.minutes);
                return getString(R.string.remaining,remaining);
            }
        } catch (Exception e) {
        }
        // This is also reached after any parse exception, which is swallowed.
        return "";
    }
}
