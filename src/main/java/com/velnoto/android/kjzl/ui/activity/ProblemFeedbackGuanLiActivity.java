/*
 * Shows a screen with a back button and three rows, each opening PrivacyPolicyActivity with 1, 2
 * or 3 in the "from" extra depending on which row was tapped.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityProblemFeedbackGuanLiBinding;

public class ProblemFeedbackGuanLiActivity extends BaseActivity {
    public ActivityProblemFeedbackGuanLiBinding binding;

    /**
     * The three openers differ only in the "from" value; onCreate wires policyLayout to 1,
     * sdkInfoLayout to 2 and userAgreementLayout to 3.
     */
    private void openPolicyType1(View view) {
        Intent intent = new Intent(ProblemFeedbackGuanLiActivity.this, PrivacyPolicyActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    private void openPolicyType2(View view) {
        Intent intent = new Intent(ProblemFeedbackGuanLiActivity.this, PrivacyPolicyActivity.class);
        intent.putExtra("from", 2);
        startActivity(intent);
    }

    private void openPolicyType3(View view) {
        Intent intent = new Intent(ProblemFeedbackGuanLiActivity.this, PrivacyPolicyActivity.class);
        intent.putExtra("from", 3);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProblemFeedbackGuanLiBinding.inflate(getLayoutInflater());
        // The binding must be inflated and set as content before the listeners below, since they
        // are attached to its views.
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(v -> finish());
        binding.policyLayout.setOnClickListener(this::openPolicyType1);
        binding.sdkInfoLayout.setOnClickListener(this::openPolicyType2);
        binding.userAgreementLayout.setOnClickListener(this::openPolicyType3);
    }
}
