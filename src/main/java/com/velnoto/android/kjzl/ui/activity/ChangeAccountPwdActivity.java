/*
 * Shows a screen built from ActivityChangeAccountPwdBinding. onCreate inflates the binding,
 * installs its root as content, and attaches no listeners.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityChangeAccountPwdBinding;

public class ChangeAccountPwdActivity extends BaseActivity {
    public ActivityChangeAccountPwdBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChangeAccountPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
