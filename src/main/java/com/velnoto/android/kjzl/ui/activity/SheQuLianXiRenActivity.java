/*
 * Shows the contacts of one family whose personnel type is SHE_QU, using the family id from the
 * launching intent's "familyId" extra. onCreate builds the view, adds a placeholder footer and
 * connects the view model's result LiveData to showMembers. onResume then runs the query, so the
 * list is reloaded each time the screen comes back to the front, for example after the add or edit
 * screen closes. Tapping the add button or a row opens SheQuLianXiRenAddActivity with behavior
 * "add" or "update".
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivitySheQuLianXiRenBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.enums.PersonnelType;
import com.velnoto.android.kjzl.ui.adapter.SheQuLianXiRenAdapter;
import com.velnoto.android.kjzl.ui.viewmodel.SheQuLianXiRenViewModel;

public class SheQuLianXiRenActivity extends BaseActivity {

    public ActivitySheQuLianXiRenBinding binding;
    public SheQuLianXiRenAdapter adapter;
    public SheQuLianXiRenViewModel viewModel;
    /**
     * Placeholder shown while no members have arrived; it is set to null once removed, so it is
     * removed at most once and never shown again.
     */
    public View footerView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySheQuLianXiRenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        addFooterView();
        // The observer must be registered before onResume issues the first query, or that first
        // result would not reach showMembers.
        initViewModel();

        binding.imgBack.setOnClickListener(this::onBackClick);

        initRecyclerView();
        bindAddButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 查询家庭成员列表
        String familyId = getIntent().getStringExtra("familyId");
        // The returned subscription goes into the inherited disposables collection; the query
        // result comes back through getFamilyUsersResult to showMembers.
        disposables.add(viewModel.queryFamilyUsers(familyId, false, false, PersonnelType.SHE_QU.getCode()));
    }

    private void addFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.view_box, binding.rootContainer, false);
        binding.rootContainer.addView(footerView);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(SheQuLianXiRenViewModel.class);
        viewModel.getFamilyUsersResult().observe(this, this::showMembers);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SheQuLianXiRenAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnUserClickListener(this::openEditMember);
    }

    private void bindAddButton() {
        binding.tvAddPersonnel.setOnClickListener(this::onAddClick);
    }

    private void onBackClick(@NonNull View v) {
        finish();
    }

    private void onAddClick(@NonNull View v) {
        String familyId = getIntent().getStringExtra("familyId");
        Intent intent = new Intent(this, SheQuLianXiRenAddActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("behavior", "add");
        startActivity(intent);
    }

    /**
     * A null result shows a no-data toast and leaves the current rows untouched. An empty array
     * clears the rows but keeps the footer. A non-empty array drops the footer for good, so a
     * later empty result shows a blank list without it.
     */
    public final void showMembers(FamilyUser[] users) {
        if (users == null) {
            Toast.makeText(this, getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        if (users.length > 0 && footerView != null) {
            binding.rootContainer.removeView(footerView);
            footerView = null;
        }

        // Clearing first keeps repeated resumes from stacking duplicate rows.
        adapter.clear();
        for (FamilyUser user : users) {
            adapter.addUser(user);
        }
    }

    /**
     * Each extra key here must match what the edit screen reads in its update branch; "Id", with a
     * capital I, is read again there for both update and delete.
     */
    public final void openEditMember(@NonNull FamilyUser user) {
        Intent intent = new Intent(this, SheQuLianXiRenAddActivity.class);
        intent.putExtra("familyId", user.getFamilyId());
        intent.putExtra("behavior", "update");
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
}
