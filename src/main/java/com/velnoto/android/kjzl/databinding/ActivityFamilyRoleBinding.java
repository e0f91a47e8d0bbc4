/*
 * Gives typed access to the views of the activity_family_role layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required id in a fixed order and
 * builds the binding only when every lookup succeeds. The first missing id stops the lookups and
 * raises a NullPointerException naming that id, so a partly filled binding is never returned.
 */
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

  /**
   * Looked up with the same id as imgBack, so both fields reach one LinearLayout. deviceText,
   * familyText, roleText, titleText and usersText likewise share ids with tvDevice, tvFamily,
   * tvJueSe, tvTitle and tvUsers.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView familyText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView usersText;

  public ActivityFamilyRoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgBack,
      @NonNull TextView tvDevice, @NonNull TextView tvFamily, @NonNull TextView tvJueSe,
      @NonNull TextView tvTitle, @NonNull TextView tvUsers,
      @NonNull LinearLayout backLayout, @NonNull TextView deviceText, @NonNull TextView familyText,
      @NonNull TextView roleText, @NonNull TextView titleText, @NonNull TextView usersText) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvDevice = tvDevice;
    this.tvFamily = tvFamily;
    this.tvJueSe = tvJueSe;
    this.tvTitle = tvTitle;
    this.tvUsers = tvUsers;
    this.backLayout = backLayout;
    this.deviceText = deviceText;
    this.familyText = familyText;
    this.roleText = roleText;
    this.titleText = titleText;
    this.usersText = usersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was handed to bind, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it. Attaching is left to the
    // next step, so a null parent is accepted here.
    View root = inflater.inflate(R.layout.activity_family_role, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRoleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each id is stored before its lookup, so after a break the variable holds the id that failed.
    // For example, if tv_family is absent, the block exits with id set to R.id.tv_family and the
    // later lookups never run.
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

      id = R.id.img_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView familyText = ViewBindings.findChildViewById(rootView, id);
      if (familyText == null) {
        break missingId;
      }

      id = R.id.tv_jue_se;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView usersText = ViewBindings.findChildViewById(rootView, id);
      if (usersText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, after all the lookups have passed.
      return new ActivityFamilyRoleBinding((LinearLayout) rootView, imgBack, tvDevice, tvFamily,
          tvJueSe, tvTitle, tvUsers, backLayout, deviceText, familyText, roleText, titleText, usersText);
    }
    // getResourceName returns the name in package:type/entry form, so the message ends with
    // something like ":id/tv_family".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
