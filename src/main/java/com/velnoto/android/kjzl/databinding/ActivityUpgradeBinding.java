/*
 * Wraps one inflated activity_upgrade view tree and exposes its views through typed final fields.
 * bind looks up twelve child IDs and then looks up eleven of them a second time, storing each
 * second result under another field name, so most views are reachable under two names that refer
 * to the same object. inflate produces the tree, attaches it on request and hands it to bind. Any
 * ID that is not found stops binding with a NullPointerException naming that ID, so a binding is
 * never returned with a field missing.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
    /**
     * The layout's top-level view, which is the same object passed to bind; bind casts it to
     * LinearLayout, so the layout root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button btnDownload;

    @NonNull
    public final LinearLayout imgBack;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutDownload;

    @NonNull
    public final LinearLayout layoutProgressHint;

    /**
     * progressBar is the only child with no second field; every other child held here is also
     * exposed under a second name below.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNewVersionName;

    @NonNull
    public final TextView tvNowVersionName;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvUpgradeHint;

    @NonNull
    public final TextView tvVersionTitle;

    /**
     * Every field from here down names a view already held above, because bind fills it from the
     * same ID. For example, backLayout comes from img_back just as imgBack does, and contentLayout
     * comes from layout_content just as layoutContent does. Changes made through either name
     * affect the same view.
     */
    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button downloadButton;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final TextView newVersionNameText;

    @NonNull
    public final TextView nowVersionNameText;

    @NonNull
    public final LinearLayout progressHintLayout;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView upgradeHintText;

    @NonNull
    public final TextView versionTitleText;

    /**
     * Argument order must match the call in bind: the first thirteen parameters are the root and
     * the primary names, and the last eleven are the second names. Many share a type, so a swap
     * would still compile and would bind the wrong view.
     */
    public ActivityUpgradeBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnDownload,
            @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutDownload, @NonNull LinearLayout layoutProgressHint,
            @NonNull ProgressBar progressBar, @NonNull TextView tvNewVersionName,
            @NonNull TextView tvNowVersionName, @NonNull TextView tvProgress,
            @NonNull TextView tvRemark, @NonNull TextView tvUpgradeHint,
            @NonNull TextView tvVersionTitle,
            @NonNull LinearLayout backLayout, @NonNull LinearLayout contentLayout,
            @NonNull Button downloadButton, @NonNull LinearLayout downloadLayout,
            @NonNull TextView newVersionNameText, @NonNull TextView nowVersionNameText,
            @NonNull LinearLayout progressHintLayout, @NonNull TextView progressText,
            @NonNull TextView remarkText, @NonNull TextView upgradeHintText,
            @NonNull TextView versionTitleText) {
        this.rootLayout = rootLayout;
        this.btnDownload = btnDownload;
        this.imgBack = imgBack;
        this.layoutContent = layoutContent;
        this.layoutDownload = layoutDownload;
        this.layoutProgressHint = layoutProgressHint;
        this.progressBar = progressBar;
        this.tvNewVersionName = tvNewVersionName;
        this.tvNowVersionName = tvNowVersionName;
        this.tvProgress = tvProgress;
        this.tvRemark = tvRemark;
        this.tvUpgradeHint = tvUpgradeHint;
        this.tvVersionTitle = tvVersionTitle;
        this.backLayout = backLayout;
        this.contentLayout = contentLayout;
        this.downloadButton = downloadButton;
        this.downloadLayout = downloadLayout;
        this.newVersionNameText = newVersionNameText;
        this.nowVersionNameText = nowVersionNameText;
        this.progressHintLayout = progressHintLayout;
        this.progressText = progressText;
        this.remarkText = remarkText;
        this.upgradeHintText = upgradeHintText;
        this.versionTitleText = versionTitleText;
    }

    /**
     * Returns the LinearLayout that bind received, which fulfils the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching; the caller adds the returned root to a container
     * itself.
     */
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself. parent is
        // passed only so that layout parameters are generated for that container type.
        View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, so a missing view is reported after the root is
        // already in parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must come from this layout, or from one using the same IDs and view
     * classes, with a LinearLayout as its root.
     */
    @NonNull
    public static ActivityUpgradeBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the error path, where id still holds the
        // ID that was not found.
        missingId: {
            id = R.id.btn_download;
            // findChildViewById searches the children of rootView and returns null when no view
            // has the ID. The unchecked assignment throws a ClassCastException if the view found
            // is of another class.
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.img_back;
            LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_download;
            LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layout_progress_hint;
            LinearLayout layoutProgressHint = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressHint == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_new_version_name;
            TextView tvNewVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvNewVersionName == null) {
                break missingId;
            }

            id = R.id.tv_now_version_name;
            TextView tvNowVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvNowVersionName == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_hint;
            TextView tvUpgradeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeHint == null) {
                break missingId;
            }

            id = R.id.tv_version_title;
            TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionTitle == null) {
                break missingId;
            }

            // A second pass over IDs already resolved above. Because the tree has not changed
            // since the first pass, each lookup returns the view found earlier, so these checks
            // pass whenever the first pass has passed.
            id = R.id.img_back;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.btn_download;
            Button downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.layout_download;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.tv_new_version_name;
            TextView newVersionNameText = ViewBindings.findChildViewById(rootView, id);
            if (newVersionNameText == null) {
                break missingId;
            }

            id = R.id.tv_now_version_name;
            TextView nowVersionNameText = ViewBindings.findChildViewById(rootView, id);
            if (nowVersionNameText == null) {
                break missingId;
            }

            id = R.id.layout_progress_hint;
            LinearLayout progressHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressHintLayout == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_hint;
            TextView upgradeHintText = ViewBindings.findChildViewById(rootView, id);
            if (upgradeHintText == null) {
                break missingId;
            }

            id = R.id.tv_version_title;
            TextView versionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (versionTitleText == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups have returned non-null views. The cast of
            // rootView is where a non-LinearLayout root fails.
            return new ActivityUpgradeBinding((LinearLayout) rootView, btnDownload, imgBack,
                    layoutContent, layoutDownload, layoutProgressHint, progressBar, tvNewVersionName,
                    tvNowVersionName, tvProgress, tvRemark, tvUpgradeHint, tvVersionTitle, backLayout, contentLayout, downloadButton, downloadLayout, newVersionNameText, nowVersionNameText, progressHintLayout, progressText, remarkText, upgradeHintText, versionTitleText);
        }
        // Converts the numeric ID of the failed lookup into its full resource name for the
        // message; getResourceName throws if the ID is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
