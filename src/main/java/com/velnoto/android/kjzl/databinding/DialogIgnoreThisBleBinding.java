/*
 * Binds the ignore-BLE prompt layout, a LinearLayout root holding two LinearLayout actions and a
 * text view. inflate builds the tree and calls bind. bind finds layout_cancel, layout_delete and
 * textView6 in that order and constructs the binding only once all three are present. The
 * textContent field holds the view whose ID is textView6.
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

public final class DialogIgnoreThisBleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView textContent;

  public DialogIgnoreThisBleBinding(@NonNull LinearLayout rootView,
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
  public static DialogIgnoreThisBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and then added to parent only when asked. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_ignore_this_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIgnoreThisBleBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new DialogIgnoreThisBleBinding((LinearLayout) rootView, layoutCancel, layoutDelete,
          textContent);
    }
    // id still holds the ID of the lookup that failed, for example R.id.layout_delete when only
    // that view is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
