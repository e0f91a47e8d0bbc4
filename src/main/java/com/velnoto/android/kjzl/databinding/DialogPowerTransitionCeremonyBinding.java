/*
 * Binds the views of the dialog_power_transition_ceremony layout: a LinearLayout root, cancel and
 * submit LinearLayouts and a prompt TextView. inflate builds the tree and passes it to bind. bind
 * checks layout_cancel, layout_submit and tv_prompt_message in that order and throws on the first
 * that is absent.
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

public final class DialogPowerTransitionCeremonyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  /**
   * Holds the very same LinearLayout as rootView; it is cast from the root, not searched for.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final TextView tvPromptMessage;

  public DialogPowerTransitionCeremonyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutSubmit, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.rootLayout = rootLayout;
    this.layoutSubmit = layoutSubmit;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerTransitionCeremonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its root and not parent, and
    // parent is used only for layout params. Attaching happens afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_power_transition_ceremony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerTransitionCeremonyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // The cast sits between lookups but uses no id. A later break therefore reports
      // layout_submit or tv_prompt_message, never the root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_submit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.tv_prompt_message;
      TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      return new DialogPowerTransitionCeremonyBinding((LinearLayout) rootView, layoutCancel,
          rootLayout, layoutSubmit, tvPromptMessage);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
