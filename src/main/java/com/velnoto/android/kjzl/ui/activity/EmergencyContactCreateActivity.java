/*
 * Shows the emergency contact creation layout and finishes when the back image is tapped; it holds
 * no other state.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velnoto.android.kjzl.databinding.ActivityEmergencyContactCreateBinding;

public class EmergencyContactCreateActivity extends AppCompatActivity {

    public ActivityEmergencyContactCreateBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the main layout
        binding = ActivityEmergencyContactCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Finishing returns to whichever activity started this one.
     */
    private void onBackClick(View view) {
        finish();
    }
}
