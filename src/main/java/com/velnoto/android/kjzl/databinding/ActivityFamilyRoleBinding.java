package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * Holds one non-null reference per required view of the family role layout, all looked up once in
 * bind, so callers never repeat a lookup or null check.
 */
public final class ActivityFamilyRoleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvJueSe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsers;

  public ActivityFamilyRoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgBack,
      @NonNull TextView tvDevice, @NonNull TextView tvFamily, @NonNull TextView tvJueSe,
      @NonNull TextView tvTitle, @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvDevice = tvDevice;
    this.tvFamily = tvFamily;
    this.tvJueSe = tvJueSe;
    this.tvTitle = tvTitle;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the root is added only
    // once, below, and the returned view is always the layout root itself.
    View root = inflater.inflate(R.layout.activity_family_role, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null; callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRoleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_jue_se;
      TextView tvJueSe = ViewBindings.findChildViewById(rootView, id);
      if (tvJueSe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if a view that is not a LinearLayout is passed as
      // the root.
      return new ActivityFamilyRoleBinding((LinearLayout) rootView, imgBack, tvDevice, tvFamily,
          tvJueSe, tvTitle, tvUsers);
    }
    // The id still holds the view that failed, so the message names the first missing one and no
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
