/*
 * Wraps the dialog_back_save layout in typed references: inflate builds the tree and passes it to
 * bind, which finds layout_cancel, layout_sure and tv_prompt_message by ID and throws, naming the
 * first one missing, if any is absent. Unlike the other fields, rootContainer is not looked up but
 * taken from the root itself.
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
 * 退出保存提示弹窗
 */
public final class DialogBackSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  /**
   * Same object as rootView: bind fills both from the root view, so changes made through either
   * affect one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout layoutSure;

  @NonNull
  public final TextView tvPromptMessage;

  public DialogBackSaveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout layoutSure,
      @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.rootContainer = rootContainer;
    this.layoutSure = layoutSure;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_back_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is used directly; a root that is not a
      // LinearLayout throws ClassCastException here, before layout_sure is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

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

      return new DialogBackSaveBinding((LinearLayout) rootView, layoutCancel, rootContainer,
          layoutSure, tvPromptMessage);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
