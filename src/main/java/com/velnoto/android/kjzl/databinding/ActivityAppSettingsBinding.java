/*
 * View binding for R.layout.activity_app_settings, holding typed references to the root
 * LinearLayout and seventeen named child views. inflate creates the layout and hands it to bind.
 * bind looks up each required id in a fixed order and either builds the binding through the
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout despite the img prefix, because that is the type bind assigns it to. The
   * layout must declare img_back as a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgResetPassword;

  /**
   * Filled from R.id.layout_bind_emila, whose spelling differs from this field's name.
   */
  @NonNull
  public final LinearLayout layoutBindEmail;

  @NonNull
  public final LinearLayout layoutBindPhone;

  @NonNull
  public final LinearLayout layoutClientUser;

  @NonNull
  public final LinearLayout layoutDanWeiManager;

  @NonNull
  public final LinearLayout layoutMultiLanguage;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout layoutProblemFeedback;

  @NonNull
  public final LinearLayout layoutResetPwd;

  @NonNull
  public final LinearLayout layoutTongZhiGuanLi;

  @NonNull
  public final TextView tvAppMultiLanguage;

  @NonNull
  public final TextView tvEmailBind;

  /**
   * Filled from R.id.tv_emila, a separate view from tvEmailBind.
   */
  @NonNull
  public final TextView tvEmila;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneBind;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Only stores references. bind is the path that checks every view exists, so code building this
   * directly must supply non-null views itself.
   */
  public ActivityAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgResetPassword,
      @NonNull LinearLayout layoutBindEmail, @NonNull LinearLayout layoutBindPhone,
      @NonNull LinearLayout layoutClientUser, @NonNull LinearLayout layoutDanWeiManager,
      @NonNull LinearLayout layoutMultiLanguage, @NonNull LinearLayout layoutOut,
      @NonNull LinearLayout layoutProblemFeedback, @NonNull LinearLayout layoutResetPwd,
      @NonNull LinearLayout layoutTongZhiGuanLi, @NonNull TextView tvAppMultiLanguage,
      @NonNull TextView tvEmailBind, @NonNull TextView tvEmila, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneBind, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgResetPassword = imgResetPassword;
    this.layoutBindEmail = layoutBindEmail;
    this.layoutBindPhone = layoutBindPhone;
    this.layoutClientUser = layoutClientUser;
    this.layoutDanWeiManager = layoutDanWeiManager;
    this.layoutMultiLanguage = layoutMultiLanguage;
    this.layoutOut = layoutOut;
    this.layoutProblemFeedback = layoutProblemFeedback;
    this.layoutResetPwd = layoutResetPwd;
    this.layoutTongZhiGuanLi = layoutTongZhiGuanLi;
    this.tvAppMultiLanguage = tvAppMultiLanguage;
    this.tvEmailBind = tvEmailBind;
    this.tvEmila = tvEmila;
    this.tvPhone = tvPhone;
    this.tvPhoneBind = tvPhoneBind;
    this.tvTemperature = tvTemperature;
  }

  /**
   * Returns the concrete LinearLayout root rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params, then adds the view
    // explicitly. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when a required id is absent. Throws
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if img_back and img_reset_password are found
      // but layout_bind_emila is not, id still holds R.id.layout_bind_emila at the break and none
      // of the later views are searched.
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.img_reset_password;
      ImageView imgResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgResetPassword == null) {
        break missingId;
      }
      id = R.id.layout_bind_emila;
      LinearLayout layoutBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindEmail == null) {
        break missingId;
      }
      id = R.id.layout_bind_phone;
      LinearLayout layoutBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindPhone == null) {
        break missingId;
      }
      id = R.id.layout_client_user;
      LinearLayout layoutClientUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutClientUser == null) {
        break missingId;
      }
      id = R.id.layout_dan_wei_manager;
      LinearLayout layoutDanWeiManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutDanWeiManager == null) {
        break missingId;
      }
      id = R.id.layout_multi_language;
      LinearLayout layoutMultiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiLanguage == null) {
        break missingId;
      }
      id = R.id.layout_out;
      LinearLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }
      id = R.id.layout_problem_feedback;
      LinearLayout layoutProblemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutProblemFeedback == null) {
        break missingId;
      }
      id = R.id.layout_reset_pwd;
      LinearLayout layoutResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPwd == null) {
        break missingId;
      }
      id = R.id.layout_tong_zhi_guan_li;
      LinearLayout layoutTongZhiGuanLi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTongZhiGuanLi == null) {
        break missingId;
      }
      id = R.id.tv_app_multi_language;
      TextView tvAppMultiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMultiLanguage == null) {
        break missingId;
      }
      id = R.id.tv_email_bind;
      TextView tvEmailBind = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBind == null) {
        break missingId;
      }
      id = R.id.tv_emila;
      TextView tvEmila = ViewBindings.findChildViewById(rootView, id);
      if (tvEmila == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }
      id = R.id.tv_phone_bind;
      TextView tvPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBind == null) {
        break missingId;
      }
      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. This cast is what requires the layout
      // root to be a LinearLayout.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, imgBack, imgResetPassword,
          layoutBindEmail, layoutBindPhone, layoutClientUser, layoutDanWeiManager,
          layoutMultiLanguage, layoutOut, layoutProblemFeedback, layoutResetPwd,
          layoutTongZhiGuanLi, tvAppMultiLanguage, tvEmailBind, tvEmila, tvPhone, tvPhoneBind,
          tvTemperature);
    }
    // This is only reached after a break. The resource name, for example
    // "com.velnoto.android.kjzl:id/tv_phone", makes the failing view easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at bind time, so a layout that lacks a view fails here rather than later
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
