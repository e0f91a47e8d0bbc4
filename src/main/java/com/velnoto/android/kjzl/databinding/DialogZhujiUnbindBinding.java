/*
 * Wraps the dialog_zhuji_unbind layout: inflate creates the LinearLayout tree, and bind finds the
 * layout_cancel and layout_sure containers and the tv_prompt_message text beneath it. The root
 * field is not searched for; it is the cast root view, and the same object is also passed as
 * rootView.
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

public final class DialogZhujiUnbindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutSure;

  @NonNull
  public final TextView tvPromptMessage;

  public DialogZhujiUnbindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout root,
      @NonNull LinearLayout layoutSure, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.root = root;
    this.layoutSure = layoutSure;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhujiUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind; attaching by hand afterwards requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zhuji_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhujiUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // The cast comes after layout_cancel is found but before the remaining lookups, so a root
      // that is not a LinearLayout throws ClassCastException here even if later views are also
      // absent.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.layout_sure;
      LinearLayout layoutSure = ViewBindings.findChildViewById(rootView, id);
      if (layoutSure == null) {
        break missingId;
      }

      id = R.id.tv_prompt_message;
      TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // root fills both the rootView and the root slots, so getRoot() and the root field return
      // one object.
      return new DialogZhujiUnbindBinding(root, layoutCancel, root, layoutSure,
          tvPromptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
