/*
 * Wraps the dialog_cancel_an_account layout: inflate builds the view tree and passes it to bind,
 * which finds the tv_cancel, tv_log_out and tv_yuyintonghua TextViews by ID in that order. It
 * returns a binding holding the three views and the root LinearLayout, or throws with the resource
 * name of the first ID that was not found.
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

public final class DialogCancelAnAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvYuyintonghua;

  public DialogCancelAnAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLogOut, @NonNull TextView tvYuyintonghua) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLogOut = tvLogOut;
    this.tvYuyintonghua = tvYuyintonghua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelAnAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the addView below, which runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_an_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelAnAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id holding that view's ID; e.g. a missing tv_log_out
    // stops the walk before tv_yuyintonghua is tried.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_yuyintonghua;
      TextView tvYuyintonghua = ViewBindings.findChildViewById(rootView, id);
      if (tvYuyintonghua == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogCancelAnAccountBinding((LinearLayout) rootView, tvCancel, tvLogOut,
          tvYuyintonghua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
