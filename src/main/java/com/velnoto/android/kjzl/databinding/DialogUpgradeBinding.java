/*
 * Builds a typed holder for the dialog_upgrade layout: inflate produces the view tree, and bind
 * finds two buttons, two images, the layout_gouxuan_count container and three texts under the
 * RelativeLayout root. The lookups happen once, at bind time, and the fields are final, so each
 * holder keeps the views found then. The root field is the cast root itself and so is the same
 * object as rootView.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNextProcessing;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView imgGouxuanCount;

  @NonNull
  public final ImageView imgHuojian;

  @NonNull
  public final LinearLayout layoutGouxuanCount;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Stores its arguments without checks; bind is the path that makes sure each one was actually
   * found under the root.
   */
  public DialogUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextProcessing, @NonNull Button btnUpgrade,
      @NonNull ImageView imgGouxuanCount, @NonNull ImageView imgHuojian,
      @NonNull LinearLayout layoutGouxuanCount, @NonNull RelativeLayout root,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgradeContent,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnNextProcessing = btnNextProcessing;
    this.btnUpgrade = btnUpgrade;
    this.imgGouxuanCount = imgGouxuanCount;
    this.imgHuojian = imgHuojian;
    this.layoutGouxuanCount = layoutGouxuanCount;
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned View is its root. Attaching is then done by
    // hand, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Eight searches run in declaration order, and when one returns null, id still holds its
    // resource id. For example, a layout missing only tv_version_name passes seven lookups and the
    // message names tv_version_name.
    missingId: {
      id = R.id.btn_next_processing;
      Button btnNextProcessing = ViewBindings.findChildViewById(rootView, id);
      if (btnNextProcessing == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.img_gouxuan_count;
      ImageView imgGouxuanCount = ViewBindings.findChildViewById(rootView, id);
      if (imgGouxuanCount == null) {
        break missingId;
      }

      id = R.id.img_huojian;
      ImageView imgHuojian = ViewBindings.findChildViewById(rootView, id);
      if (imgHuojian == null) {
        break missingId;
      }

      id = R.id.layout_gouxuan_count;
      LinearLayout layoutGouxuanCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutGouxuanCount == null) {
        break missingId;
      }

      // No search happens here: root reuses the root view, cast to RelativeLayout, so it can never
      // be the id reported as missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast again here for rootView, after the cast already stored in root, so both
      // fields end up as one object.
      return new DialogUpgradeBinding((RelativeLayout) rootView, btnNextProcessing, btnUpgrade,
          imgGouxuanCount, imgHuojian, layoutGouxuanCount, root, tvTitle, tvUpgradeContent,
          tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
