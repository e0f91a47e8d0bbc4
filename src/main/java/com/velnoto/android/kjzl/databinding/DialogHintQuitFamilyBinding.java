/*
 * Binds the quit-family prompt layout to typed fields, with the same structure as the
 * delete-family binding but inflating dialog_hint_quit_family. Callers get an instance from
 * inflate, or from bind on an existing tree. bind looks up layout_cancel, layout_sure and
 * tv_prompt_message in turn and constructs the binding only when all three are found.
 * layoutContainer and rootView both refer to the root LinearLayout.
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

public final class DialogHintQuitFamilyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutSure;

  @NonNull
  public final TextView tvPromptMessage;

  public DialogHintQuitFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutSure, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutContainer = layoutContainer;
    this.layoutSure = layoutSure;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintQuitFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and the root is attached manually when requested. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_hint_quit_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintQuitFamilyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned just before each search, it still identifies the failing view there. If
    // tv_prompt_message is the one absent, the message carries that resource name.
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // The root doubles as layoutContainer. A root that is not a LinearLayout throws
      // ClassCastException here, after layout_cancel has already been found.
      LinearLayout layoutContainer = (LinearLayout) rootView;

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

      return new DialogHintQuitFamilyBinding((LinearLayout) rootView, layoutCancel, layoutContainer,
          layoutSure, tvPromptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
