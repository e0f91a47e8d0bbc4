/*
 * A bottom sheet with three actions: cancel, share, and add a contact to the family currently
 * selected in PrefsStore. Share closes this sheet and opens a non-cancelable ShareDialog whose
 * entries come from buildShareApps. Those entries are a copy option, the installed apps that
 * accept plain-text sends (pinned ones first, then the rest) and a final "more" option. Add opens
 * SheQuLianXiRenAddActivity in its "add" mode with the same family id. The text to share is
 * supplied through the constructor.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogCallAddBinding;
import com.velnoto.android.kjzl.logic.model.bean.ShareApp;
import com.velnoto.android.kjzl.ui.activity.SheQuLianXiRenAddActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.PrefsStore;

public class CallAddDialog extends DialogFragment {

    public DialogCallAddBinding binding;

    public String familyId;
    public String shareContent;
    /**
     * Remembers the previous package while the resolver results are walked, so consecutive
     * activities from the same app yield one entry. It is reset to empty after each build.
     */
    public String lastPackageName = "";

    public CallAddDialog(){
    }

    public CallAddDialog(String shareContent){
        this.shareContent = shareContent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCallAddBinding.inflate(inflater, container, false);

        // Read each time the view is created, so a changed stored family id is picked up when the
        // sheet is rebuilt.
        familyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");

        bindClickListeners();
        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvFamilyUser.setOnClickListener(this::onShareClicked);
        binding.tvSheQu.setOnClickListener(this::onAddFamilyClicked);
    }

    private void onCancelClicked(View view){
        dismiss();
    }

    private void onShareClicked(View view){
        dismiss();
        String familyName = PrefsStore.getInstance().getFamilyName(familyId);
        List<ShareApp> shareApps = buildShareApps();
        // The share dialog gets the list of apps, the text from the constructor and the family
        // name looked up for familyId.
        DialogFragment shareDialog = new ShareDialog(shareApps, shareContent, familyName);
        shareDialog.setCancelable(false);
        // Shown through the parent fragment manager, so the share dialog is not a child of this
        // sheet, which has just been dismissed.
        shareDialog.show(getParentFragmentManager(), "shareDialog");
    }

    private void onAddFamilyClicked(View view){
        dismiss();
        Intent intent = new Intent(requireContext(), SheQuLianXiRenAddActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("behavior", "add");
        startActivity(intent);
    }

    private List<ShareApp> buildShareApps(){
        List<ShareApp> shareApps = new ArrayList<>();

        // 复制
        Drawable iconClipboard = ResourcesCompat.getDrawable(getResources(), R.drawable.img_clipboard, null);
        shareApps.add(new ShareApp(getString(R.string.copy_label), "com.clipboard", iconClipboard, true));

        // 获取系统原生分享对话框中的各种应用
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager packageManager = requireContext().getPackageManager();
        // Lists every activity that can receive an ACTION_SEND of text/plain; one package may
        // contribute several activities.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // 过滤相同的包名
            if (lastPackageName.equals(packageName)) {
                continue;
            }
            lastPackageName = packageName;
            String appName = resolveInfo.loadLabel(packageManager).toString();
            Drawable icon = resolveInfo.loadIcon(packageManager);
            // 固定金刚区的应用
            if (packageName.equals("com.tencent.mm") || packageName.equals("com.tencent.androidqqmail") || packageName.equals("com.tencent.mobileqq")) {
                shareApps.add(new ShareApp(appName, packageName, icon, true));
            }
        }
        // 不在金刚区的应用
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // 过滤相同的包名
            if (lastPackageName.equals(packageName)) {
                continue;
            }
            lastPackageName = packageName;
            String appName = resolveInfo.loadLabel(packageManager).toString();
            Drawable icon = resolveInfo.loadIcon(packageManager);
            if (!packageName.equals("com.tencent.mm") && !packageName.equals("com.tencent.androidqqmail") && !packageName.equals("com.tencent.mobileqq")) {
                shareApps.add(new ShareApp(appName, packageName, icon, false));
            }
        }

        // 更多应用分享
        Drawable iconMore = ResourcesCompat.getDrawable(getResources(), R.drawable.img_app_more, null);
        shareApps.add(new ShareApp(getString(R.string.more_label), "com.app.more", iconMore, true));
        // Reset so the next call does not start with a stale package name.
        lastPackageName = "";

        return shareApps;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            params.width = width;
            // Integer division gives one third of the screen height, so a 2400-pixel screen yields
            // an 800-pixel sheet spanning the full width at the bottom.
            params.height = (int) (height/3);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
