/*
 * Binds the ignore-device prompt layout to typed fields. It has the same three children as the BLE
 * variant but inflates dialog_ignore_this_device. bind checks layout_cancel, layout_delete and
 * textView6 in order and throws on the first one missing. An instance therefore always carries
 * non-null views. The textContent field is bound to the view with ID textView6.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogIgnoreThisDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView textContent;

  public DialogIgnoreThisDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutDelete,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutDelete = layoutDelete;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIgnoreThisDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation is detached, the returned root is the inflated view itself. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_ignore_this_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIgnoreThisDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup makes the error path name the exact view that failed. If
    // layout_cancel is missing, the later lookups never run and the message names
    // R.id.layout_cancel.
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. A non-LinearLayout root therefore fails
      // with ClassCastException, not with the missing-view message.
      return new DialogIgnoreThisDeviceBinding((LinearLayout) rootView, layoutCancel, layoutDelete,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
