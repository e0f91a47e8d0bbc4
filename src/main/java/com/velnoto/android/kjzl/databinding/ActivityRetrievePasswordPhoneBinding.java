/*
 * Wraps the view tree inflated from activity_retrieve_password_phone and gives typed, non-null
 * access to twenty of its views: the RelativeLayout root plus nineteen children. Callers either
 * use one of the two inflate methods, both of which end in bind, or pass an already inflated tree
 * to bind directly. bind looks up each child by id in a fixed order and builds the holder only
 * when every lookup succeeds. The first missing id stops construction with an exception that names
 * that id, so a caller never receives a partly filled holder.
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

/**
 * 手机找回密码
 */
public final class ActivityRetrievePasswordPhoneBinding implements ViewBinding {
  /**
   * Root of the tree; bind fills it by casting the view it was given, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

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
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvHuoquYanzhengma;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Only stores the references and runs no lookup or null check of its own, so anyone calling it
   * directly must pass non-null views from one tree.
   */
  public ActivityRetrievePasswordPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editPasswordOne, @NonNull EditText editPasswordTwo,
      @NonNull EditText editPhone, @NonNull EditText editValidCode, @NonNull ImageView imgGouxuanCount,
      @NonNull ImageView imgGouxuanInclude, @NonNull ImageView imgLoginLock,
      @NonNull ImageView imgPrivacyPolicy, @NonNull ImageView imgPwdOne,
      @NonNull ImageView imgPwdTwo, @NonNull LinearLayout layoutCountryCode,
      @NonNull LinearLayout layoutEditPhone, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull TextView tvBack, @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName,
      @NonNull TextView tvHuoquYanzhengma, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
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
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.tvBack = tvBack;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.tvHuoquYanzhengma = tvHuoquYanzhengma;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  /**
   * Returned typed as RelativeLayout rather than plain View, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and its XML layout parameters have
   * no parent to be resolved against.
   */
  @NonNull
  public static ActivityRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it; passing parent
    // still lets the root's layout parameters be built for that parent type.
    View root = inflater.inflate(R.layout.activity_retrieve_password_phone, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, which is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup and validation happen in bind, the same path used for trees inflated elsewhere.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout; any other root type fails at the cast
   * below with ClassCastException, but only after all child lookups have passed.
   */
  @NonNull
  public static ActivityRetrievePasswordPhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only falling
    // through to the return avoids it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is reported. Example: with both edit_phone and tv_back absent, the message names
      // edit_phone.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what makes every
      // NonNull field hold.
      return new ActivityRetrievePasswordPhoneBinding((RelativeLayout) rootView, btnSubmit,
          editPasswordOne, editPasswordTwo, editPhone, editValidCode, imgGouxuanCount,
          imgGouxuanInclude, imgLoginLock, imgPrivacyPolicy, imgPwdOne, imgPwdTwo, layoutCountryCode,
          layoutEditPhone, layoutPrivacyPolicy, tvBack, tvCountryCode, tvCountryName,
          tvHuoquYanzhengma, tvPrivacyPolicy);
    }
    // getResourceName turns the numeric id back into its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a holder with some fields unset can never be built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
