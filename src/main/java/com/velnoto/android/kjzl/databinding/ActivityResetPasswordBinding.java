/*
 * Binds the views of the activity_reset_password layout to typed final fields. The inflate
 * overloads create the layout and pass its root to bind. Bind looks up twenty-six child views by
 * resource id in declaration order and hands them, with the root cast to LinearLayout, to the
 * constructor. The instance keeps only these references, and it is built only when every lookup
 * succeeds; otherwise bind throws, naming the first id it could not find. The fields imgBack and
 * imgYanzhengma are typed and looked up as LinearLayout.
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

/**
 * All fields are final and set once, so an instance stays tied to the single view tree it was
 * bound from.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The top-level view of the layout, also returned by getRoot. Bind casts its argument to
   * LinearLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final Button btnSubmitYanzhengma;

  /**
   * edit1 through edit6 are six separate EditText fields with numbered ids. Bind looks them up
   * from edit1 upward, so when several are missing, the lowest number is the one reported.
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
  public final EditText editPasswordOne;

  @NonNull
  public final EditText editPasswordTwo;

  /**
   * Typed LinearLayout despite its name. The view under img_back must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgBackNewPwd;

  @NonNull
  public final ImageView imgGouxuanCount;

  @NonNull
  public final ImageView imgGouxuanInclude;

  @NonNull
  public final ImageView imgPwdOne;

  @NonNull
  public final ImageView imgPwdTwo;

  /**
   * Also a LinearLayout rather than an ImageView, with the same requirement on the view under
   * img_yanzhengma.
   */
  @NonNull
  public final LinearLayout imgYanzhengma;

  @NonNull
  public final LinearLayout layoutPwd;

  @NonNull
  public final LinearLayout layoutResetEmail;

  @NonNull
  public final LinearLayout layoutResetPhone;

  @NonNull
  public final LinearLayout layoutXuanze;

  @NonNull
  public final LinearLayout layoutYanzhengma;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHuoquYanzhengma;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneOrEmail;

  /**
   * Stores the twenty-seven references as given, with no checks. Bind is the path that ensures
   * each is non-null and found under rootView.
   */
  public ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnResetPwd,
      @NonNull Button btnSubmitYanzhengma, @NonNull EditText edit1, @NonNull EditText edit2,
      @NonNull EditText edit3, @NonNull EditText edit4, @NonNull EditText edit5,
      @NonNull EditText edit6, @NonNull EditText editPasswordOne, @NonNull EditText editPasswordTwo,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgBackNewPwd,
      @NonNull ImageView imgGouxuanCount, @NonNull ImageView imgGouxuanInclude,
      @NonNull ImageView imgPwdOne, @NonNull ImageView imgPwdTwo,
      @NonNull LinearLayout imgYanzhengma, @NonNull LinearLayout layoutPwd,
      @NonNull LinearLayout layoutResetEmail, @NonNull LinearLayout layoutResetPhone,
      @NonNull LinearLayout layoutXuanze, @NonNull LinearLayout layoutYanzhengma,
      @NonNull TextView tvEmail, @NonNull TextView tvHuoquYanzhengma, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneOrEmail) {
    this.rootView = rootView;
    this.btnResetPwd = btnResetPwd;
    this.btnSubmitYanzhengma = btnSubmitYanzhengma;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.editPasswordOne = editPasswordOne;
    this.editPasswordTwo = editPasswordTwo;
    this.imgBack = imgBack;
    this.imgBackNewPwd = imgBackNewPwd;
    this.imgGouxuanCount = imgGouxuanCount;
    this.imgGouxuanInclude = imgGouxuanInclude;
    this.imgPwdOne = imgPwdOne;
    this.imgPwdTwo = imgPwdTwo;
    this.imgYanzhengma = imgYanzhengma;
    this.layoutPwd = layoutPwd;
    this.layoutResetEmail = layoutResetEmail;
    this.layoutResetPhone = layoutResetPhone;
    this.layoutXuanze = layoutXuanze;
    this.layoutYanzhengma = layoutYanzhengma;
    this.tvEmail = tvEmail;
    this.tvHuoquYanzhengma = tvHuoquYanzhengma;
    this.tvPhone = tvPhone;
    this.tvPhoneOrEmail = tvPhoneOrEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received, typed as LinearLayout instead of the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build LayoutParams from, so the root's own
    // layout width and height attributes wait until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // parent; a non-null parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Attachment happens here instead. Parent must be non-null whenever attachToParent is true,
    // because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root may already sit in parent, so no binding is
    // returned for it.
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches below rootView for the id and yields null if
   * no view has it. Because the checks stop at the first null, only one gap is reported. For
   * example, with edit3 and edit5 both absent, id stays R.id.edit3 and edit5 is never looked up.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_reset_pwd;
      Button btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.btn_submit_yanzhengma;
      Button btnSubmitYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitYanzhengma == null) {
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

      id = R.id.edit_password_one;
      EditText editPasswordOne = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordOne == null) {
        break missingId;
      }

      id = R.id.edit_password_two;
      EditText editPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordTwo == null) {
        break missingId;
      }

      id = R.id.img_back;
      // The lookup result is assigned as a LinearLayout. A view of an unrelated class under
      // img_back therefore throws ClassCastException here, instead of producing the missing-view
      // message.
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_new_pwd;
      ImageView imgBackNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (imgBackNewPwd == null) {
        break missingId;
      }

      id = R.id.img_gouxuan_count;
      ImageView imgGouxuanCount = ViewBindings.findChildViewById(rootView, id);
      if (imgGouxuanCount == null) {
        break missingId;
      }

      id = R.id.img_gouxuan_include;
      ImageView imgGouxuanInclude = ViewBindings.findChildViewById(rootView, id);
      if (imgGouxuanInclude == null) {
        break missingId;
      }

      id = R.id.img_pwd_one;
      ImageView imgPwdOne = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdOne == null) {
        break missingId;
      }

      id = R.id.img_pwd_two;
      ImageView imgPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdTwo == null) {
        break missingId;
      }

      id = R.id.img_yanzhengma;
      // As with img_back, a view here that is not a LinearLayout fails with ClassCastException.
      LinearLayout imgYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (imgYanzhengma == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      LinearLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_reset_email;
      LinearLayout layoutResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetEmail == null) {
        break missingId;
      }

      id = R.id.layout_reset_phone;
      LinearLayout layoutResetPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPhone == null) {
        break missingId;
      }

      id = R.id.layout_xuanze;
      LinearLayout layoutXuanze = ViewBindings.findChildViewById(rootView, id);
      if (layoutXuanze == null) {
        break missingId;
      }

      id = R.id.layout_yanzhengma;
      LinearLayout layoutYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (layoutYanzhengma == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_huoqu_yanzhengma;
      TextView tvHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoquYanzhengma == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_or_email;
      TextView tvPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOrEmail == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. Arguments follow the constructor's
      // parameter order, and since many share a type, two swapped views of one class would compile
      // yet fill the wrong fields.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnResetPwd,
          btnSubmitYanzhengma, edit1, edit2, edit3, edit4, edit5, edit6, editPasswordOne,
          editPasswordTwo, imgBack, imgBackNewPwd, imgGouxuanCount, imgGouxuanInclude, imgPwdOne,
          imgPwdTwo, imgYanzhengma, layoutPwd, layoutResetEmail, layoutResetPhone, layoutXuanze,
          layoutYanzhengma, tvEmail, tvHuoquYanzhengma, tvPhone, tvPhoneOrEmail);
    }
    // Reached only through a break. getResourceName gives a name of the form package:id/entry and
    // throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException gives callers no compile-time prompt to handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
