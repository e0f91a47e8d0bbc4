/*
 * Binds the activity_change_device_name layout, exposing a submit button, a device name EditText
 * and the imgBack LinearLayout. inflate creates the tree and passes the root to bind. bind looks
 * up the three views in order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityChangeDeviceNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editDeviceName;

  @NonNull
  public final LinearLayout imgBack;

  public ActivityChangeDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editDeviceName, @NonNull LinearLayout imgBack) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editDeviceName = editDeviceName;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view, and parent is used only for layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDeviceNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break skips the return and reaches the throw below. Lookup order is btn_submit,
    // edit_device_name, img_back, and the first failure stops the rest.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_device_name;
      EditText editDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceName == null) {
        break missingId;
      }

      id = R.id.img_back;
      // A view with this id of a type other than LinearLayout makes the assignment throw
      // ClassCastException rather than break.
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityChangeDeviceNameBinding((LinearLayout) rootView, btnSubmit,
          editDeviceName, imgBack);
    }
    // Example: if edit_device_name is absent, id still holds R.id.edit_device_name, so the message
    // names that resource, and img_back is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
