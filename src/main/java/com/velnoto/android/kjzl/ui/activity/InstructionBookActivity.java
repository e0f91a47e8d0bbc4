/*
 * Shows one text page chosen by the "commId" intent extra. The value "3" shows the help manual
 * title and its five paragraphs; any other value shows the device network guide title and its
 * eight paragraphs. Both texts come from string resources and are joined directly into one string,
 * so any spacing or line breaks between paragraphs must be inside the resources themselves. The
 * back image finishes the activity.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityInstructionBookBinding;
import com.velnoto.android.kjzl.ui.viewmodel.InstructionBookViewModel;

public class InstructionBookActivity extends BaseActivity {

    public ActivityInstructionBookBinding binding;
    public InstructionBookViewModel viewModel;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstructionBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Obtained scoped to this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(InstructionBookViewModel.class);

        Intent intent = getIntent();
        // Read without a default, and the comparison below calls equals on it, so the extra has to
        // be present.
        String commId = intent.getStringExtra("commId");

        binding.imgBack.setOnClickListener(this::onBackClick);

        //操作指南
        String devicenetworktip=getString(R.string.faq_device_network_title);
        String networktip1=getString(R.string.faq_device_network_content1);
        String networktip2=getString(R.string.faq_device_network_content2);
        String networktip3=getString(R.string.faq_device_network_content3);
        String networktip4=getString(R.string.faq_device_network_content4);
        String networktip5=getString(R.string.faq_device_network_content5);
        String networktip6=getString(R.string.faq_device_network_content6);
        String networktip7=getString(R.string.faq_device_network_content7);
        String networktip8=getString(R.string.faq_device_network_content8);

        //帮助手册
        String helptitle=getString(R.string.helptext_title);
        String helptext1=getString(R.string.helptext_content1);
        String helptext2=getString(R.string.helptext_content2);
        String helptext3=getString(R.string.helptext_content3);
        String helptext4=getString(R.string.helptext_content4);
        String helptext5=getString(R.string.helptext_content5);

        // The network guide is the default title and content; it is replaced only when commId is
        // "3".
        String content=networktip1+networktip2+networktip3+networktip4+
                networktip5+networktip6+networktip7+networktip8;
        if (commId.equals("3")){
            devicenetworktip=helptitle;
            content=helptext1+helptext2+helptext3+helptext4+helptext5;
        }
        binding.tvComProName.setText(devicenetworktip);
        binding.tvComProContent.setText(content);

    }
}
