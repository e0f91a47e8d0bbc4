/*
 * Shows the screen built from ActivityMeInfoBinding and finishes when the back area is tapped.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityMeInfoBinding;

public class MeInfoActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public ActivityMeInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initListeners();
    }

    private void initListeners() {
        binding.backLayout.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    /**
     * finish pops this activity, returning to whichever activity lies beneath it in the task.
     */
    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
