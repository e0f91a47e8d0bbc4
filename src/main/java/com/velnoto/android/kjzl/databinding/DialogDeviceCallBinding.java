/*
 * Binds the views of the dialog_device_call layout to typed final fields, so dialog code can reach
 * them without doing its own lookups. inflate creates the view tree from the layout resource and
 * passes its root to bind. bind looks up four required children by id in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find.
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

public final class DialogDeviceCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvYuyintonghua;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLineBetween;

  public DialogDeviceCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCall,
      @NonNull TextView tvCancel, @NonNull TextView tvYuyintonghua,
      @NonNull View viewLineBetween) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvYuyintonghua = tvYuyintonghua;
    this.viewLineBetween = viewLineBetween;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater still takes layout params from parent but does not
    // attach the view. The view is added below only on request, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so
      // rootView itself is never matched.
      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_yuyintonghua;
      TextView tvYuyintonghua = ViewBindings.findChildViewById(rootView, id);
      if (tvYuyintonghua == null) {
        break missingId;
      }

      id = R.id.view_line_between;
      View viewLineBetween = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetween == null) {
        break missingId;
      }

      return new DialogDeviceCallBinding((LinearLayout) rootView, tvCall, tvCancel, tvYuyintonghua,
          viewLineBetween);
    }
    // Example: if tv_call and tv_cancel are found but tv_yuyintonghua is not, id still holds
    // R.id.tv_yuyintonghua at the break, so the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
