/*
 * Shows the invitation code screen, whose only wired action is the tvPass view, which closes the
 * activity like a back button.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityInvitationCodeBinding;

public class InvitationCodeActivity extends BaseActivity {

    public ActivityInvitationCodeBinding binding;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvitationCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tapping it finishes the activity with no result set.
        binding.tvPass.setOnClickListener(this::onBackClick);

    }

}
