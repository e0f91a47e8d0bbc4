/*
 * Binds the views of the activity_bind_phone layout into one object that holds a final field for
 * each required view: a phone input, six single EditTexts edit1 to edit6, two buttons, country
 * code and name texts, and two back controls. Callers go through inflate, which builds the view
 * tree and passes its root to bind. bind looks up every child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. Fields are set once in the
 * constructor, and getRoot hands back the same LinearLayout that bind received.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the view passed to bind and the one getRoot returns, so
   * attaching it shows the whole screen.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGetVerificationCode;

  @NonNull
  public final Button btnSubmit;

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
  public final EditText editPhone;

  /**
   * imgBack is typed as a LinearLayout while imgBackBindPhone is an ImageView. They have separate
   * ids and both must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgBackBindPhone;

  @NonNull
  public final LinearLayout layoutBind;

  @NonNull
  public final LinearLayout layoutCountryCode;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvHuoquYanzhengma;

  @NonNull
  public final TextView tvPhone;

  /**
   * Stores the references with no checks of its own. The non-null guarantee comes from bind, which
   * only calls this once every lookup has returned a view.
   */
  public ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetVerificationCode, @NonNull Button btnSubmit, @NonNull EditText edit1,
      @NonNull EditText edit2, @NonNull EditText edit3, @NonNull EditText edit4,
      @NonNull EditText edit5, @NonNull EditText edit6, @NonNull EditText editPhone,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgBackBindPhone,
      @NonNull LinearLayout layoutBind, @NonNull LinearLayout layoutCountryCode,
      @NonNull LinearLayout layoutPhone, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName, @NonNull TextView tvHuoquYanzhengma,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.btnSubmit = btnSubmit;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.editPhone = editPhone;
    this.imgBack = imgBack;
    this.imgBackBindPhone = imgBackBindPhone;
    this.layoutBind = layoutBind;
    this.layoutCountryCode = layoutCountryCode;
    this.layoutPhone = layoutPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.tvHuoquYanzhengma = tvHuoquYanzhengma;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is neither attached nor given layout params from a container. The
   * caller attaches it later, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root rather than parent. parent
    // only supplies layout params here, so bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break leaves this block and falls through to the throw below. The return inside runs
    // only after all 18 lookups have found their views.
    missingId: {
      id = R.id.btn_get_verification_code;
      // findChildViewById returns null when no view with this id exists under rootView. If the
      // view it finds has a different type, this assignment throws ClassCastException instead of
      // breaking.
      Button btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // edit1 through edit6 are each looked up and checked on their own, so a layout that lacks
      // any one of the six fails to bind.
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

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_bind_phone;
      ImageView imgBackBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBindPhone == null) {
        break missingId;
      }

      id = R.id.layout_bind;
      LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutBind == null) {
        break missingId;
      }

      id = R.id.layout_country_code;
      LinearLayout layoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCode == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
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

      id = R.id.tv_huoquYanzhengma;
      TextView tvHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoquYanzhengma == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnGetVerificationCode,
          btnSubmit, edit1, edit2, edit3, edit4, edit5, edit6, editPhone, imgBack, imgBackBindPhone,
          layoutBind, layoutCountryCode, layoutPhone, tvCountryCode, tvCountryName,
          tvHuoquYanzhengma, tvPhone);
    }
    // Example: if edit3 is absent, the break leaves id holding R.id.edit3, and the message ends
    // with its resource name in the form package:id/edit3. Lookups after edit3 never run, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
