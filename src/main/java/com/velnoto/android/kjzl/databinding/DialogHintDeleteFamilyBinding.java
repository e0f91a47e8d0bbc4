/*
 * Binds the delete-family prompt layout to typed fields so callers reach its views without
 * repeated lookups. inflate builds the view tree and passes it to bind, which can also wrap a tree
 * inflated elsewhere. bind confirms each required child exists before the constructor runs, so a
 * returned instance never holds a null field. layoutContainer is the root view itself cast to
 * LinearLayout, so it and rootView are the same object.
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

public final class DialogHintDeleteFamilyBinding implements ViewBinding {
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

  public DialogHintDeleteFamilyBinding(@NonNull LinearLayout rootView,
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
  public static DialogHintDeleteFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the returned root is the inflated
    // view itself. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_hint_delete_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintDeleteFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, if only layout_sure is absent, the thrown message names R.id.layout_sure.
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // This throws ClassCastException when the root is not a LinearLayout. It runs after the
      // layout_cancel lookup, so a missing layout_cancel is reported first.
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

      return new DialogHintDeleteFamilyBinding((LinearLayout) rootView, layoutCancel,
          layoutContainer, layoutSure, tvPromptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
