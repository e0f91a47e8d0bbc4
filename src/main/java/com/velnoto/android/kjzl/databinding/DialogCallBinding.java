/*
 * Wraps the dialog_call layout in typed references: inflate builds the tree and passes it to bind,
 * which looks up layout_call, layout_cancel and tv_phone_number in that order. It returns a
 * binding holding those three views and the root LinearLayout, or throws with the resource name of
 * the first ID not found.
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

/**
 * 拨打电话弹窗
 */
public final class DialogCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutCancel;

  /**
   * Held only as a reference; this binding sets no text on it.
   */
  @NonNull
  public final TextView tvPhoneNumber;

  public DialogCallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutCancel, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.layoutCall = layoutCall;
    this.layoutCancel = layoutCancel;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id still set to that view's ID, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root cast runs only once all three lookups have succeeded.
      return new DialogCallBinding((LinearLayout) rootView, layoutCall, layoutCancel, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
