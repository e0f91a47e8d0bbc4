/*
 * Binds the views of the activity_register_phone layout to typed final fields so callers reach
 * each widget without repeated lookups. Both inflate overloads create the layout and pass its root
 * to bind. Bind looks up nineteen child views by resource id in a fixed order and hands them, with
 * the root cast to RelativeLayout, to the constructor. An instance holds only these references and
 * no other state. It is built only when every lookup succeeds; otherwise bind throws, naming the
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityRegisterPhoneBinding implements ViewBinding {
  /**
   * The top-level view of the layout, also returned by getRoot. Bind casts the view it receives to
   * RelativeLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText editPasswordOne;

  @NonNull
  public final EditText editPasswordTwo;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editValidCode;

  @NonNull
  public final ImageView imgGouxuanCount;

  @NonNull
  public final ImageView imgGouxuanInclude;

  @NonNull
  public final ImageView imgLoginLock;

  @NonNull
  public final ImageView imgPrivacyPolicy;

  @NonNull
  public final ImageView imgPwdOne;

  @NonNull
  public final ImageView imgPwdTwo;

  @NonNull
  public final LinearLayout layoutCountryCode;

  @NonNull
  public final LinearLayout layoutEditPhone;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvHuoquYanzhengma;

  /**
   * Stores the references exactly as given and checks nothing. Bind is the path that ensures each
   * one is non-null and found under rootView, so a direct caller takes on that duty.
   */
  public ActivityRegisterPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText editPasswordOne,
      @NonNull EditText editPasswordTwo, @NonNull EditText editPhone,
      @NonNull EditText editValidCode, @NonNull ImageView imgGouxuanCount,
      @NonNull ImageView imgGouxuanInclude, @NonNull ImageView imgLoginLock,
      @NonNull ImageView imgPrivacyPolicy, @NonNull ImageView imgPwdOne,
      @NonNull ImageView imgPwdTwo, @NonNull LinearLayout layoutCountryCode,
      @NonNull LinearLayout layoutEditPhone, @NonNull LinearLayout layoutPrivacyPolicy2,
      @NonNull TextView tvBack, @NonNull TextView tvClick, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName, @NonNull TextView tvHuoquYanzhengma) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editPasswordOne = editPasswordOne;
    this.editPasswordTwo = editPasswordTwo;
    this.editPhone = editPhone;
    this.editValidCode = editValidCode;
    this.imgGouxuanCount = imgGouxuanCount;
    this.imgGouxuanInclude = imgGouxuanInclude;
    this.imgLoginLock = imgLoginLock;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgPwdOne = imgPwdOne;
    this.imgPwdTwo = imgPwdTwo;
    this.layoutCountryCode = layoutCountryCode;
    this.layoutEditPhone = layoutEditPhone;
    this.layoutPrivacyPolicy2 = layoutPrivacyPolicy2;
    this.tvBack = tvBack;
    this.tvClick = tvClick;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.tvHuoquYanzhengma = tvHuoquYanzhengma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout rather than the plain View
    // that the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout width and height attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams. Parent must be non-null
    // whenever attachToParent is true, because the next lines dereference it.
    View root = inflater.inflate(R.layout.activity_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws after the root may already have been added to
    // parent, and no binding is returned.
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the views below rootView for the id and
   * yields null when none has it. Checks run in field order, so only the first gap is reported.
   * For example, if the layout lacks edit_phone, the checks for btn_register through
   * edit_password_two pass, id is left at R.id.edit_phone, and later lookups never run.
   */
  @NonNull
  public static ActivityRegisterPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_valid_code;
      EditText editValidCode = ViewBindings.findChildViewById(rootView, id);
      if (editValidCode == null) {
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

      id = R.id.img_login_lock;
      ImageView imgLoginLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginLock == null) {
        break missingId;
      }

      id = R.id.img_privacy_policy;
      ImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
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

      id = R.id.layout_country_code;
      LinearLayout layoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCode == null) {
        break missingId;
      }

      id = R.id.layout_edit_phone;
      LinearLayout layoutEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPhone == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy2;
      LinearLayout layoutPrivacyPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy2 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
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

      id = R.id.tv_huoqu_yanzhengma;
      TextView tvHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoquYanzhengma == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Arguments must keep the constructor's
      // parameter order: two swapped views of the same class would still compile but fill the
      // wrong fields.
      return new ActivityRegisterPhoneBinding((RelativeLayout) rootView, btnRegister,
          editPasswordOne, editPasswordTwo, editPhone, editValidCode, imgGouxuanCount,
          imgGouxuanInclude, imgLoginLock, imgPrivacyPolicy, imgPwdOne, imgPwdTwo,
          layoutCountryCode, layoutEditPhone, layoutPrivacyPolicy2, tvBack, tvClick,
          tvCountryCode, tvCountryName, tvHuoquYanzhengma);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:id/entry, and throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers get no compile-time prompt to handle a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
