/*
 * Shows the installed version, checks for a newer one and starts its download. onResume displays
 * the current version and calls checkNewVersion; onUpgradeInfoLoaded fills in the remark and
 * version and records the URL. A tap on the download button posts an UpgradeEvent on EventBus.
 * Progress and outcome return as RefreshUpgradeNotifi and DownloadApkEvent on the main thread, but
 * only while the activity is registered, between onStart and onStop.
 * isServiceRunning(UpgradeService.class) blocks both starting a download and replacing the stored
 * URL while the service runs.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityUpgradeBinding;
import com.velnoto.android.kjzl.logic.model.event.DownloadApkEvent;
import com.velnoto.android.kjzl.logic.model.event.RefreshUpgradeNotifi;
import com.velnoto.android.kjzl.logic.model.event.UpgradeEvent;
import com.velnoto.android.kjzl.service.UpgradeService;
import com.velnoto.android.kjzl.ui.viewmodel.UpgradeViewModel;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeActivity extends BaseActivity {

    public ActivityUpgradeBinding binding;
    /**
     * Stays empty until a successful check arrives while no UpgradeService is running; an empty
     * value makes the download tap show a toast instead.
     */
    public String downloadUrl = "";
    public String latestVersion = "";
    public int downloadStatus = 0;
    public UpgradeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The observer has to be attached here, before onResume issues the first check.
        initViewModel();

        bindClicks();

    }




    private void bindClicks() {
        binding.downloadButton.setOnClickListener(this::onUpgradeClick);
        binding.backLayout.setOnClickListener(this::onCloseClick);
    }





    @Override
    public void onResume() {
        super.onResume();
        binding.nowVersionNameText.setText(getString(R.string.upgrade_version_label) + getVersionName());
        // 先把最新版本显示为当前版本
        binding.versionTitleText.setText(getString(R.string.latest_version_label));
        // Shows the installed version as a placeholder, with a "v" prefix, until
        // onUpgradeInfoLoaded writes the server's version.
        binding.newVersionNameText.setText("v" + getVersionName());
        // Runs on every resume, so returning to the screen checks again.
        disposables.add(viewModel.checkNewVersion(getVersionName()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void onUpgradeClick(View view) {
        // While UpgradeService runs, a tap does nothing, so a second download cannot start.
        if (isServiceRunning(UpgradeService.class)) {
            return;
        }
        if (downloadUrl == null || downloadUrl.equals("")) {
            Toast.makeText(this, getString(R.string.toast_download_no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // After posting, the progress views are shown and the button is disabled until a failure
        // event turns it back on.
        EventBus.getDefault().post(new UpgradeEvent(downloadUrl, latestVersion));
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressHintLayout.setVisibility(View.VISIBLE);
        binding.downloadButton.setEnabled(false);
        binding.upgradeHintText.setText(getString(R.string.msg_upgrade_in_progress));



    }

    private void onCloseClick(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUpgradeNotifi msg) {
        int progress = msg.getProgress();
        binding.progressBar.setProgress(progress);
        binding.progressText.setText(String.valueOf(progress));
        // Disables the button again on each progress update, so it stays off even when this screen
        // opened after the download had already begun.
        binding.downloadButton.setEnabled(false);
        binding.upgradeHintText.setText(getString(R.string.msg_upgrade_in_progress));




    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadApkEvent event) {
        // Flag 0 carries progress, 1 success and 2 failure; any other value changes nothing. On
        // success only a toast is shown and the progress views stay as they are.
        if(event.flag == 0) {
            int progress = event.progress;
            binding.progressBar.setProgress(progress);
            binding.progressText.setText(String.valueOf(progress));

        }

        if (event.flag == 1) {
            Toast.makeText(this, event.accomplish, Toast.LENGTH_SHORT).show();


        }

        if (event.flag == 2) {
            Toast.makeText(this, event.failure, Toast.LENGTH_SHORT).show();
            binding.progressBar.setVisibility(View.GONE);
            binding.progressHintLayout.setVisibility(View.GONE);
            // Re-enabling the button after a failure lets the user try again.
            binding.downloadButton.setEnabled(true);


        }


    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);
        viewModel.getUpgradeResult().observe(this, this::onUpgradeInfoLoaded);
    }

    private void onUpgradeInfoLoaded(ApiResponse resp) {
        String code = resp.getString("code");
        // A code that is not a success leaves the screen as onResume set it.
        if (!isSuccessCode(code)) {
            return;
        }

        binding.downloadLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        ApiResponse data = resp.getJsonObject("data");
        String version = data.getString("version");
        String fileKeyUrl = data.getString("fileKeyUrl");
        String remark = data.getString("remark");

        binding.remarkText.setText(remark);
        binding.versionTitleText.setText(getString(R.string.latest_version_label));
        binding.newVersionNameText.setText("" + version);

        // During a running download, the text still updates, but the URL and version that started
        // the download are kept.
        if (!isServiceRunning(UpgradeService.class)) {
            downloadUrl = fileKeyUrl;
            latestVersion = version;
        }


    }


}
