/*
 * Holds typed references to the views of the activity_personal_data layout under a LinearLayout
 * root. Both inflate overloads end in bind, and bind can also take a tree inflated elsewhere. bind
 * checks ten child ids in a fixed order and throws on the first one absent. The constructor stores
 * the ten views and the root in final fields that never change afterwards.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editNickName;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the element under head_civ must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView headCiv;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout layoutRole;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final View viewRole;

  /**
   * bind passes arguments positionally in field order. Four of them are LinearLayout or TextView
   * pairs, so swapping two of them compiles but binds the wrong view.
   */
  public ActivityPersonalDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editNickName, @NonNull CircleImageView headCiv,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgHead, @NonNull LinearLayout layoutRole,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvRole,
      @NonNull View viewRole) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editNickName = editNickName;
    this.headCiv = headCiv;
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.layoutRole = layoutRole;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.viewRole = viewRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching happens separately
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id holds the last id tried, so after a break it is exactly the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_nick_name;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.head_civ;
      CircleImageView headCiv = ViewBindings.findChildViewById(rootView, id);
      if (headCiv == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layout_role;
      LinearLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }

      // The id tv_emial fills the field tvEmail; the id and field name differ, so a search for one
      // name will not find the other.
      id = R.id.tv_emial;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.view_role;
      View viewRole = ViewBindings.findChildViewById(rootView, id);
      if (viewRole == null) {
        break missingId;
      }

      // All ten children were found at this point. The root is cast, so a non-LinearLayout
      // argument throws ClassCastException.
      return new ActivityPersonalDataBinding((LinearLayout) rootView, btnSubmit, editNickName,
          headCiv, imgBack, imgHead, layoutRole, tvEmail, tvPhone, tvRole, viewRole);
    }
    // Produces a name such as package:id/tv_phone for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
