/*
 * Binds the email registration layout to typed view references: the register button, inputs for
 * email, two passwords and a code, check and visibility images, and the back, click and
 * code-request labels. inflate builds the tree and passes its root to bind. bind resolves
 * seventeen ids, then resolves thirteen of them again, giving those views a second public field
 * holding the same object. getRoot returns the top RelativeLayout.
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

public final class ActivityRegisterEmailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText editEmail;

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

  /**
   * imgLoginLock, layoutEditEmail, layoutPrivacyPolicy2 and tvAreaCodeTitle are resolved once
   * only, so each has a single field.
   */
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
  public final LinearLayout layoutPrivacyPolicy2;

  @NonNull
  public final TextView tvAreaCodeTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvHuoquYanzhengma;

  /**
   * Same TextView as tvBack, since both come from the tv_back lookup in bind.
   */
  @NonNull
  public final TextView backText;

  /**
   * Same TextView as tvClick, resolved from tv_click.
   */
  @NonNull
  public final TextView clickText;

  /**
   * Same ImageView as imgGouxuanCount, resolved from img_gouxuan_count; an image set through
   * either name changes one view.
   */
  @NonNull
  public final ImageView countCheckImage;

  /**
   * Same EditText as editEmail, resolved from edit_email.
   */
  @NonNull
  public final EditText emailEdit;

  /**
   * Same TextView as tvHuoquYanzhengma, resolved from tv_huoqu_yanzhengma; text or enabled state
   * set through either name affects the one label.
   */
  @NonNull
  public final TextView getCodeText;

  /**
   * Same ImageView as imgGouxuanInclude, resolved from img_gouxuan_include.
   */
  @NonNull
  public final ImageView includeCheckImage;

  /**
   * Same EditText as editPasswordOne, resolved from edit_password_one; changing its input type
   * through either name alters the one field.
   */
  @NonNull
  public final EditText passwordOneEdit;

  /**
   * Same EditText as editPasswordTwo, resolved from edit_password_two.
   */
  @NonNull
  public final EditText passwordTwoEdit;

  /**
   * Same ImageView as imgPrivacyPolicy, resolved from img_privacy_policy.
   */
  @NonNull
  public final ImageView privacyPolicyImage;

  /**
   * Same ImageView as imgPwdOne, resolved from img_pwd_one.
   */
  @NonNull
  public final ImageView pwdOneImage;

  /**
   * Same ImageView as imgPwdTwo, resolved from img_pwd_two.
   */
  @NonNull
  public final ImageView pwdTwoImage;

  /**
   * Same Button as btnRegister, resolved from btn_register. A view keeps one click listener, so
   * setting one through each name leaves only the later.
   */
  @NonNull
  public final Button registerButton;

  /**
   * Same EditText as editValidCode, resolved from edit_valid_code.
   */
  @NonNull
  public final EditText validCodeEdit;

  /**
   * Stores the references exactly as passed, without checking them; only bind verifies that each
   * id resolves.
   */
  public ActivityRegisterEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText editEmail, @NonNull EditText editPasswordOne,
      @NonNull EditText editPasswordTwo, @NonNull EditText editValidCode,
      @NonNull ImageView imgGouxuanCount, @NonNull ImageView imgGouxuanInclude,
      @NonNull ImageView imgLoginLock, @NonNull ImageView imgPrivacyPolicy,
      @NonNull ImageView imgPwdOne, @NonNull ImageView imgPwdTwo,
      @NonNull LinearLayout layoutEditEmail, @NonNull LinearLayout layoutPrivacyPolicy2,
      @NonNull TextView tvAreaCodeTitle, @NonNull TextView tvBack, @NonNull TextView tvClick,
      @NonNull TextView tvHuoquYanzhengma,
      @NonNull TextView backText, @NonNull TextView clickText, @NonNull ImageView countCheckImage,
      @NonNull EditText emailEdit, @NonNull TextView getCodeText,
      @NonNull ImageView includeCheckImage, @NonNull EditText passwordOneEdit,
      @NonNull EditText passwordTwoEdit, @NonNull ImageView privacyPolicyImage,
      @NonNull ImageView pwdOneImage, @NonNull ImageView pwdTwoImage, @NonNull Button registerButton,
      @NonNull EditText validCodeEdit) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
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
    this.layoutPrivacyPolicy2 = layoutPrivacyPolicy2;
    this.tvAreaCodeTitle = tvAreaCodeTitle;
    this.tvBack = tvBack;
    this.tvClick = tvClick;
    this.tvHuoquYanzhengma = tvHuoquYanzhengma;
    this.backText = backText;
    this.clickText = clickText;
    this.countCheckImage = countCheckImage;
    this.emailEdit = emailEdit;
    this.getCodeText = getCodeText;
    this.includeCheckImage = includeCheckImage;
    this.passwordOneEdit = passwordOneEdit;
    this.passwordTwoEdit = passwordTwoEdit;
    this.privacyPolicyImage = privacyPolicyImage;
    this.pwdOneImage = pwdOneImage;
    this.pwdTwoImage = pwdTwoImage;
    this.registerButton = registerButton;
    this.validCodeEdit = validCodeEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root stays detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, with false keeping attachment to the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_register_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the first missing view, and
    // nothing is constructed. For example, a layout lacking tv_area_code_title exits with id equal
    // to R.id.tv_area_code_title.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.layout_privacy_policy2;
      LinearLayout layoutPrivacyPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy2 == null) {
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

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_huoqu_yanzhengma;
      TextView tvHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoquYanzhengma == null) {
        break missingId;
      }

      // Every lookup from here on repeats an id that already resolved above. Searching the same
      // tree again returns the same view, so these checks pass whenever the earlier ones did.
      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.img_gouxuan_count;
      ImageView countCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (countCheckImage == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.tv_huoqu_yanzhengma;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.img_gouxuan_include;
      ImageView includeCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckImage == null) {
        break missingId;
      }

      id = R.id.edit_password_one;
      EditText passwordOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordOneEdit == null) {
        break missingId;
      }

      id = R.id.edit_password_two;
      EditText passwordTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordTwoEdit == null) {
        break missingId;
      }

      id = R.id.img_privacy_policy;
      ImageView privacyPolicyImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyImage == null) {
        break missingId;
      }

      id = R.id.img_pwd_one;
      ImageView pwdOneImage = ViewBindings.findChildViewById(rootView, id);
      if (pwdOneImage == null) {
        break missingId;
      }

      id = R.id.img_pwd_two;
      ImageView pwdTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (pwdTwoImage == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.edit_valid_code;
      EditText validCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (validCodeEdit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Many arguments share
      // EditText, ImageView or TextView types, so their order must match the constructor exactly,
      // or views bind to the wrong fields without a compile error.
      return new ActivityRegisterEmailBinding((RelativeLayout) rootView, btnRegister, editEmail,
          editPasswordOne, editPasswordTwo, editValidCode, imgGouxuanCount, imgGouxuanInclude,
          imgLoginLock, imgPrivacyPolicy, imgPwdOne, imgPwdTwo, layoutEditEmail, layoutPrivacyPolicy2,
          tvAreaCodeTitle, tvBack, tvClick, tvHuoquYanzhengma, backText, clickText, countCheckImage, emailEdit, getCodeText, includeCheckImage, passwordOneEdit, passwordTwoEdit, privacyPolicyImage, pwdOneImage, pwdTwoImage, registerButton, validCodeEdit);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id that
    // bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
