/*
 * Binds the activity_change_device_phone layout, exposing a submit button, a phone EditText, a
 * back LinearLayout, a country code container and two TextViews for the country code and name.
 * inflate builds the tree and passes its root to bind. bind checks the six required views in a
 * fixed order. It returns a fully populated binding, or throws a NullPointerException naming the
 * first id it could not find. Fields are final and set only in the constructor, and getRoot
 * returns the LinearLayout root.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityChangeDevicePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout imgBack;

  /**
   * layoutCountryCode is a LinearLayout container, separate from tvCountryCode and tvCountryName,
   * which hold the text inside or next to it.
   */
  @NonNull
  public final LinearLayout layoutCountryCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  public ActivityChangeDevicePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editPhone, @NonNull LinearLayout imgBack,
      @NonNull LinearLayout layoutCountryCode, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editPhone = editPhone;
    this.imgBack = imgBack;
    this.layoutCountryCode = layoutCountryCode;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDevicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDevicePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view, and parent only supplies layout
    // params. attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_change_device_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDevicePhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break leaves this block for the throw below. The return runs only when all six lookups
    // have succeeded.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns null when no view with this id is under rootView. A view of
      // another type makes the assignment throw ClassCastException instead.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.layout_country_code;
      LinearLayout layoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCode == null) {
        break missingId;
      }

      // The code and name TextViews are required separately, so a layout with only one of them
      // still fails to bind.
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

      // The root must be a LinearLayout. Any other root type throws ClassCastException at this
      // cast.
      return new ActivityChangeDevicePhoneBinding((LinearLayout) rootView, btnSubmit, editPhone,
          imgBack, layoutCountryCode, tvCountryCode, tvCountryName);
    }
    // Example: if tv_country_code is missing, id holds R.id.tv_country_code when the block breaks.
    // The message ends with that resource name, and tv_country_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
