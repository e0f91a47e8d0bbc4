/*
 * Binds the root RelativeLayout of the activity_family_join layout to typed fields, along with
 * eight views inside it and the root a second time as rootLayout. The eight are a Button, an
 * EditText, two ImageViews, a LinearLayout and three TextViews. bind checks the eight ids in a
 * fixed order and stops at the first absent one. The caller therefore gets either a fully
 * populated binding or a NullPointerException naming that id. The inflate overloads only produce a
 * root view and pass it to bind.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityFamilyJoinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutEditPhone;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ActivityFamilyJoinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJoin,
      @NonNull EditText editCode, @NonNull ImageView imageView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutEditPhone, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvClose, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.editCode = editCode;
    this.imageView = imageView;
    this.imgBack = imgBack;
    this.layoutEditPhone = layoutEditPhone;
    this.rootLayout = rootLayout;
    this.tvClose = tvClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself instead of parent.
    View root = inflater.inflate(R.layout.activity_family_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyJoinBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      // The field imageView is filled from the id imageView22. Field name and id differ, so a
      // search for one will not find the other.
      id = R.id.imageView22;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_back;
      // Here imgBack is an ImageView, so a layout where img_back is some other view class fails at
      // this assignment.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_edit_phone;
      LinearLayout layoutEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPhone == null) {
        break missingId;
      }

      // rootLayout is just the root cast again, taken without a lookup. No id check guards it, and
      // a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFamilyJoinBinding((RelativeLayout) rootView, btnJoin, editCode, imageView,
          imgBack, layoutEditPhone, rootLayout, tvClose, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
