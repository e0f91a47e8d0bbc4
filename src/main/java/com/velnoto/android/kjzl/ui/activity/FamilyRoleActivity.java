/*
 * Read-only description of what one family role may do, with the role chosen by the form extra and
 * a back button as the only interaction.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityFamilyRoleBinding;

public class FamilyRoleActivity extends BaseActivity {

    public ActivityFamilyRoleBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyRoleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backLayout.setOnClickListener(this::onBackClick);

        // Defaults to 1 when the extra is absent, so a bare launch shows the first role. Every
        // value other than 1, such as 2 or 0, takes the second branch.
        int form = getIntent().getIntExtra("form",1);
        if (form == 1) {
            binding.titleText.setText(getString(R.string.member_type1));
            binding.roleText.setText(getString(R.string.member_type1));
            // The first role's device entry lists both rights, joined by a bar and a line break,
            // while the second role gets only the right to use.
            binding.deviceText.setText(getString(R.string.family_right_of_management_label) + "|\n" + getString(R.string.family_right_to_use_label));
            binding.familyText.setText(getString(R.string.family_right_of_management_label));
            binding.usersText.setText(getString(R.string.family_right_of_management_label));
        } else {
            binding.titleText.setText(getString(R.string.member_type2));
            binding.roleText.setText(getString(R.string.member_type2));
            binding.deviceText.setText(getString(R.string.family_right_to_use_label));
            binding.familyText.setText(getString(R.string.family_view_only_label));
            binding.usersText.setText(getString(R.string.family_view_only_label));
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
