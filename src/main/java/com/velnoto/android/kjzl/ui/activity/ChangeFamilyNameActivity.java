/*
 * Edits a family name on the device only: it prefills the field from the "familyName" extra and
 * returns the trimmed new name as "newFamilyName" with RESULT_OK. No request is sent from here.
 * Back finishes without setResult, so the caller gets RESULT_CANCELED.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityChangeFamilyNameBinding;

/**
 * 修改家庭名称：把新名称以 "newFamilyName" 返回给调用者
 */
public class ChangeFamilyNameActivity extends BaseActivity {
    public ActivityChangeFamilyNameBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeFamilyNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.editFamilyName.setText(getIntent().getStringExtra("familyName"));
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        String familyName = binding.editFamilyName.getText().toString().trim();
        // Input of only spaces trims to empty and is rejected with a hint, and the screen stays
        // open.
        if (familyName.isEmpty()) {
            Toast.makeText(this, getString(R.string.family_name_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("newFamilyName", familyName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
