/*
 * Binds the dialog_leida_unbind layout. It holds two containers found by layout_cancel and
 * layout_sure, a prompt TextView, and the root itself under the name layoutPrompt. bind looks up
 * each child id and throws a NullPointerException naming the first one that is absent.
 * cancelLayout and sureLayout reuse the layout_cancel and layout_sure ids, so they are the same
 * objects as layoutCancel and layoutSure.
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

public final class DialogLeidaUnbindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  /**
   * Not a child lookup: bind sets this to the root view, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutPrompt;

  @NonNull
  public final LinearLayout layoutSure;

  @NonNull
  public final TextView tvPromptMessage;

  /**
   * cancelLayout and sureLayout duplicate layoutCancel and layoutSure, filled from the same ids.
   */
  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout sureLayout;

  public DialogLeidaUnbindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutPrompt,
      @NonNull LinearLayout layoutSure, @NonNull TextView tvPromptMessage,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout sureLayout) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutPrompt = layoutPrompt;
    this.layoutSure = layoutSure;
    this.tvPromptMessage = tvPromptMessage;
    this.cancelLayout = cancelLayout;
    this.sureLayout = sureLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogLeidaUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_leida_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeidaUnbindBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure message names it.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is cast directly instead. The
      // cast runs before the remaining lookups: a root that is not a LinearLayout throws a
      // ClassCastException even if layout_sure or tv_prompt_message is also missing.
      LinearLayout layoutPrompt = (LinearLayout) rootView;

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

      // Repeats layout_cancel, returning the container already stored in layoutCancel.
      id = R.id.layout_cancel;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      // Repeats layout_sure, so sureLayout and layoutSure end up equal by reference.
      id = R.id.layout_sure;
      LinearLayout sureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutPrompt.
      return new DialogLeidaUnbindBinding((LinearLayout) rootView, layoutCancel, layoutPrompt, layoutSure, tvPromptMessage, cancelLayout, sureLayout);
    }
    // Only a failed lookup reaches here, with id set to the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
