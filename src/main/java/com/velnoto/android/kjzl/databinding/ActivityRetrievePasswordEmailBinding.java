/*
 * Binds the views of the activity_retrieve_password_email layout to typed final fields. Both
 * inflate overloads create the layout and pass its root to bind. Bind looks up seventeen child
 * views by id in declaration order and hands them, with the root cast to RelativeLayout, to the
 * constructor. An instance exists only if every lookup succeeds; otherwise bind throws, naming the
 * first missing id.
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
 * Every field is final and set once, so a binding never switches to another view tree.
 */
public final class ActivityRetrievePasswordEmailBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. Bind casts its argument to RelativeLayout, so any
   * other root class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editEmail;

  /**
   * Ids such as edit_password_one, img_pwd_one and tv_back are also looked up in
   * ActivityRegisterPhoneBinding or ActivityResetPasswordBinding. Each lookup is confined to the
   * views under its own rootView, so a view with the same id on another inflated screen is never
   * picked up.
   */
  @NonNull
  public final EditText editPasswordOne;

  @NonNull
  public final EditText editPasswordTwo;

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
  public final LinearLayout layoutEditEmail;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final TextView tvAreaCodeTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHuoquYanzhengma;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Assigns the eighteen references without checks. Bind is what guarantees each is non-null and
   * comes from under rootView.
   */
  public ActivityRetrievePasswordEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editEmail, @NonNull EditText editPasswordOne,
      @NonNull EditText editPasswordTwo, @NonNull EditText editValidCode,
      @NonNull ImageView imgGouxuanCount, @NonNull ImageView imgGouxuanInclude,
      @NonNull ImageView imgLoginLock, @NonNull ImageView imgPrivacyPolicy,
      @NonNull ImageView imgPwdOne, @NonNull ImageView imgPwdTwo,
      @NonNull LinearLayout layoutEditEmail, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull TextView tvAreaCodeTitle, @NonNull TextView tvBack,
      @NonNull TextView tvHuoquYanzhengma, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editEmail = editEmail;
    this.editPasswordOne = editPasswordOne;
    this.editPasswordTwo = editPasswordTwo;
    this.editValidCode = editValidCode;
    this.imgGouxuanCount = imgGouxuanCount;
    this.imgGouxuanInclude = imgGouxuanInclude;
    this.imgLoginLock = imgLoginLock;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgPwdOne = imgPwdOne;
    this.imgPwdTwo = imgPwdTwo;
    this.layoutEditEmail = layoutEditEmail;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.tvAreaCodeTitle = tvAreaCodeTitle;
    this.tvBack = tvBack;
    this.tvHuoquYanzhengma = tvHuoquYanzhengma;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the object bind received, typed as RelativeLayout rather than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams, so the root's own layout width and
    // height attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so this returns the layout's root itself rather than parent,
    // while a non-null parent still supplies LayoutParams. Parent must be non-null when
    // attachToParent is true, as the next lines dereference it.
    View root = inflater.inflate(R.layout.activity_retrieve_password_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws from bind after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView and yields null when no view carries
   * the id. Checks go in field order and stop at the first null. For example, if edit_email and
   * tv_back are both absent, id stays R.id.edit_email and tv_back is never checked.
   */
  @NonNull
  public static ActivityRetrievePasswordEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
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

      id = R.id.layout_edit_email;
      LinearLayout layoutEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditEmail == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_area_code_title;
      TextView tvAreaCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      // Reached only once all seventeen lookups succeed. Arguments must keep the constructor's
      // order, since swapping two views of the same class would compile yet fill the wrong fields.
      return new ActivityRetrievePasswordEmailBinding((RelativeLayout) rootView, btnSubmit,
          editEmail, editPasswordOne, editPasswordTwo, editValidCode, imgGouxuanCount,
          imgGouxuanInclude, imgLoginLock, imgPrivacyPolicy, imgPwdOne, imgPwdTwo, layoutEditEmail,
          layoutPrivacyPolicy, tvAreaCodeTitle, tvBack, tvHuoquYanzhengma, tvPrivacyPolicy);
    }
    // Reached only through a break. getResourceName yields a package:id/entry name and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing at compile time prompts callers to handle a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
