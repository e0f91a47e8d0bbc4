/*
 * View binding for R.layout.activity_bind_email, holding the root LinearLayout and fifteen child
 * views: two buttons, seven edit texts, a back row and icon, two layouts and two labels. inflate
 * passes the new tree to bind, which checks each id in declaration order. It throws a
 * NullPointerException naming the first missing one, and calls the constructor only when every
 * view is found.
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

public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Button separate from the TextView tvGetVerificationCode. Both are required, so the layout
   * must contain each.
   */
  @NonNull
  public final Button btnGetVerificationCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * edit1 to edit6 are six separate required EditText fields, each looked up by its own id.
   */
  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final EditText edit5;

  @NonNull
  public final EditText edit6;

  @NonNull
  public final EditText editEmail;

  /**
   * Typed as LinearLayout, unlike imgBackBindEmail, which is an ImageView. Both must exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgBackBindEmail;

  @NonNull
  public final LinearLayout layoutBind;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final TextView tvEmail;

  /**
   * Filled from R.id.tv_huoqu_yanzhengma, so the field name does not match the layout id.
   */
  @NonNull
  public final TextView tvGetVerificationCode;

  /**
   * Stores references only and makes no null checks; bind makes them before calling it.
   */
  public ActivityBindEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetVerificationCode, @NonNull Button btnSubmit, @NonNull EditText edit1,
      @NonNull EditText edit2, @NonNull EditText edit3, @NonNull EditText edit4,
      @NonNull EditText edit5, @NonNull EditText edit6, @NonNull EditText editEmail,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgBackBindEmail,
      @NonNull LinearLayout layoutBind, @NonNull LinearLayout layoutEmail, @NonNull TextView tvEmail,
      @NonNull TextView tvGetVerificationCode) {
    this.rootView = rootView;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.btnSubmit = btnSubmit;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.editEmail = editEmail;
    this.imgBack = imgBack;
    this.imgBackBindEmail = imgBackBindEmail;
    this.layoutBind = layoutBind;
    this.layoutEmail = layoutEmail;
    this.tvEmail = tvEmail;
    this.tvGetVerificationCode = tvGetVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is inflated unattached and then added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order only affects the error. If btn_get_verification_code, btn_submit and edit1 exist but
      // edit2 does not, the exception names edit2 even when later ids such as edit_email are also
      // missing.
      id = R.id.btn_get_verification_code;
      Button btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }
      id = R.id.edit2;
      EditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }
      id = R.id.edit3;
      EditText edit3 = ViewBindings.findChildViewById(rootView, id);
      if (edit3 == null) {
        break missingId;
      }
      id = R.id.edit4;
      EditText edit4 = ViewBindings.findChildViewById(rootView, id);
      if (edit4 == null) {
        break missingId;
      }
      id = R.id.edit5;
      EditText edit5 = ViewBindings.findChildViewById(rootView, id);
      if (edit5 == null) {
        break missingId;
      }
      id = R.id.edit6;
      EditText edit6 = ViewBindings.findChildViewById(rootView, id);
      if (edit6 == null) {
        break missingId;
      }
      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.img_back_bind_email;
      ImageView imgBackBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBindEmail == null) {
        break missingId;
      }
      id = R.id.layout_bind;
      LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutBind == null) {
        break missingId;
      }
      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }
      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.tv_huoqu_yanzhengma;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view. Casting rootView requires the layout
      // root to be a LinearLayout.
      return new ActivityBindEmailBinding((LinearLayout) rootView, btnGetVerificationCode,
          btnSubmit, edit1, edit2, edit3, edit4, edit5, edit6, editEmail, imgBack,
          imgBackBindEmail, layoutBind, layoutEmail, tvEmail, tvGetVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A required view missing at bind time fails here at once, reporting the resource name of the
    // id that was being looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
