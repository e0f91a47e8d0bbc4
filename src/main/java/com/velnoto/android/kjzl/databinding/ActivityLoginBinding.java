/*
 * Binds the activity_login layout to typed view fields. inflate loads the layout and hands its
 * root to bind. bind looks up each required child by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. The binding only holds references to
 * views in one tree, and getRoot returns that tree's RelativeLayout root. Nothing is cached, so
 * every inflate call creates a new view tree and a new binding.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RelativeLayout, so a layout
   * whose root is some other type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  /**
   * Bound from R.id.img_login_lock; several field names here differ from their IDs, so search by
   * ID when changing the layout.
   */
  @NonNull
  public final ImageView loginLockImage;

  @NonNull
  public final ImageView passwordStateImage;

  @NonNull
  public final ImageView privacyPolicyImage;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final LinearLayout editEmailLayout;

  @NonNull
  public final LinearLayout editPhoneLayout;

  /**
   * Bound from R.id.layout_privacy_policy2.
   */
  @NonNull
  public final LinearLayout privacyPolicyLayout;

  /**
   * Not a separate child: bind assigns the root view itself here, so loginLayout and rootView
   * always hold the same object.
   */
  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView emailLoginText;

  @NonNull
  public final TextView loginTypeText;

  @NonNull
  public final TextView phoneLoginText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView retrievePasswordText;

  /**
   * Arguments are positional and many share a type, so swapping two EditText or TextView arguments
   * compiles but wires fields to the wrong widgets; bind passes them in declaration order.
   */
  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText editEmail,
      @NonNull EditText editPassword, @NonNull EditText editPhone,
      @NonNull ImageView loginLockImage, @NonNull ImageView passwordStateImage,
      @NonNull ImageView privacyPolicyImage, @NonNull LinearLayout areaCodeLayout,
      @NonNull LinearLayout editEmailLayout, @NonNull LinearLayout editPhoneLayout,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull RelativeLayout loginLayout,
      @NonNull Button loginButton, @NonNull TextView clickText, @NonNull TextView countryCodeText,
      @NonNull TextView countryNameText, @NonNull TextView emailLoginText,
      @NonNull TextView loginTypeText, @NonNull TextView phoneLoginText,
      @NonNull TextView registerText, @NonNull TextView retrievePasswordText) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.loginLockImage = loginLockImage;
    this.passwordStateImage = passwordStateImage;
    this.privacyPolicyImage = privacyPolicyImage;
    this.areaCodeLayout = areaCodeLayout;
    this.editEmailLayout = editEmailLayout;
    this.editPhoneLayout = editPhoneLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.loginLayout = loginLayout;
    this.loginButton = loginButton;
    this.clickText = clickText;
    this.countryCodeText = countryCodeText;
    this.countryNameText = countryNameText;
    this.emailLoginText = emailLoginText;
    this.loginTypeText = loginTypeText;
    this.phoneLoginText = phoneLoginText;
    this.registerText = registerText;
    this.retrievePasswordText = retrievePasswordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters; the explicit addView below does the attaching, which keeps root as the layout's
    // own root rather than the parent returned by an attaching inflate.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it still
    // names the missing view for the error message.
    int id;
    // The first null ends the search, so only one missing ID is reported even if several are
    // absent, and later views are never looked up.
    missingId: {
      id = R.id.edit_email;
      // findChildViewById searches below the given view, not the view itself, and returns null
      // when nothing matches.
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_login_lock;
      ImageView loginLockImage = ViewBindings.findChildViewById(rootView, id);
      if (loginLockImage == null) {
        break missingId;
      }

      id = R.id.img_password_state;
      ImageView passwordStateImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordStateImage == null) {
        break missingId;
      }

      id = R.id.img_privacy_policy;
      ImageView privacyPolicyImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyImage == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_edit_email;
      LinearLayout editEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmailLayout == null) {
        break missingId;
      }

      id = R.id.layout_edit_phone;
      LinearLayout editPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneLayout == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy2;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      // The root doubles as loginLayout, so it needs no lookup or null check; this cast runs
      // before the remaining nine lookups.
      RelativeLayout loginLayout = (RelativeLayout) rootView;

      id = R.id.login_btn;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.tv_email_login;
      TextView emailLoginText = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginText == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView loginTypeText = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeText == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView phoneLoginText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_password;
      TextView retrievePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (retrievePasswordText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups found a view; rootView is passed as the root and
      // also, through loginLayout, as a field.
      return new ActivityLoginBinding((RelativeLayout) rootView, editEmail, editPassword, editPhone,
          loginLockImage, passwordStateImage, privacyPolicyImage, areaCodeLayout, editEmailLayout,
          editPhoneLayout, privacyPolicyLayout, loginLayout, loginButton, clickText,
          countryCodeText, countryNameText, emailLoginText, loginTypeText, phoneLoginText,
          registerText, retrievePasswordText);
    }
    // Converts the numeric ID into its resource name for the message. For example, if edit_email
    // is found but edit_password is not, the search stops with id equal to R.id.edit_password,
    // edit_phone is never looked up, and the message ends with id/edit_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
