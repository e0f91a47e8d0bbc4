/*
 * Binds the tree inflated from activity_she_qu_lian_xi_ren_add to eleven typed fields: the
 * LinearLayout root plus ten children, one of them a CircleImageView from the hdodenhof library.
 * Both inflate methods inflate the layout and route through bind, which resolves each child by id
 * in declaration order. bind either returns a complete holder or throws an exception naming the
 * first id it could not find.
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

/**
 * 社区联系人添加
 */
public final class ActivitySheQuLianXiRenAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhoneNumber;

  /**
   * Typed as the library's CircleImageView, so the view with id head_civ must be that class or a
   * subclass, otherwise assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final CircleImageView headCiv;

  /**
   * Looked up as a LinearLayout, so the view under img_back must be a LinearLayout or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout layoutAreaCode;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Plain assignment of all eleven references with no checks; every argument is expected to be
   * non-null and to come from the same tree.
   */
  public ActivitySheQuLianXiRenAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editName, @NonNull EditText editPhoneNumber,
      @NonNull CircleImageView headCiv, @NonNull LinearLayout imgBack, @NonNull ImageView imgHead,
      @NonNull LinearLayout layoutAreaCode, @NonNull LinearLayout layoutDelete,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.headCiv = headCiv;
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.layoutAreaCode = layoutAreaCode;
    this.layoutDelete = layoutDelete;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySheQuLianXiRenAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheQuLianXiRenAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true; here parent only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_she_qu_lian_xi_ren_add, parent, false);
    // Manual attach, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one when the result is built.
   */
  @NonNull
  public static ActivitySheQuLianXiRenAddBinding bind(@NonNull View rootView) {
    // Keeps the last requested id so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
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

      id = R.id.layout_area_code;
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the cast of rootView comes last, so a wrong
      // root type shows up only after every child was found.
      return new ActivitySheQuLianXiRenAddBinding((LinearLayout) rootView, btnSubmit, editName,
          editPhoneNumber, headCiv, imgBack, imgHead, layoutAreaCode, layoutDelete, tvCountryCode,
          tvCountryName);
    }
    // Example: if layout_delete is the first absent view in the lookup order, id still holds
    // R.id.layout_delete, and the name here ends in id/layout_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
