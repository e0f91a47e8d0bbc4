/*
 * Family permissions screen that sends the user either to role details or to a power transition
 * dialog. The intent supplies a manager flag and a family id. The role rows open
 * FamilyRoleActivity with a form value of 1 or 2. The dialog reports back through onRefresh, which
 * closes this screen.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityFamilyQuanXianBinding;
import com.velnoto.android.kjzl.ui.dialog.PowerTransitionDialog;

import app.listener.RefreshCallback;

public class FamilyQuanXianActivity extends BaseActivity implements RefreshCallback {

    public ActivityFamilyQuanXianBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyQuanXianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra reads as false, so the transition row is only made visible for an
        // explicit manager flag. Otherwise it keeps the visibility set by the layout.
        boolean isManager = getIntent().getBooleanExtra("isLoginUserIsManager", false);
        if (isManager) binding.layoutPowerTransition.setVisibility(View.VISIBLE);

        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.layoutPowerTransition.setOnClickListener(this::onPowerTransitionClick);
        binding.layoutFamilyRole1.setOnClickListener(this::onManagerRoleClick);
        binding.layoutFamilyRole2.setOnClickListener(this::onUserRoleClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPowerTransitionClick(View view) {
        String familyId = getIntent().getStringExtra("familyId");
        PowerTransitionDialog dialog = new PowerTransitionDialog(familyId);
        dialog.setCancelable(true);
        // Passing this activity as the callback lets the dialog call onRefresh, which finishes
        // this screen.
        dialog.setCallback(this);
        dialog.show(getSupportFragmentManager(),"powerTransitionDialog");
    }

    private void onManagerRoleClick(View view) {
        Intent intent = new Intent(this, FamilyRoleActivity.class);
        // FamilyRoleActivity shows the manager texts for form 1 and the member texts for any other
        // value.
        intent.putExtra("form", 1);
        startActivity(intent);
    }

    private void onUserRoleClick(View view) {
        Intent intent = new Intent(this, FamilyRoleActivity.class);
        intent.putExtra("form", 2);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        finish();
    }
}
