/*
 * Inflates its view binding and shows it as the content view. initViews has an empty body, so the
 * screen shows only its layout.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityLeidaGanRaoCreateBinding;

public class LeidaGanRaoCreateActivity extends BaseActivity {

    public ActivityLeidaGanRaoCreateBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaGanRaoCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {

    }

}
