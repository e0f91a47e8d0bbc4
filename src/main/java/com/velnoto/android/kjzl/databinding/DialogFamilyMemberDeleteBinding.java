/*
 * Binds the dialog_family_member_delete layout, whose root is a RelativeLayout, to typed fields
 * for cancel and confirm containers and a prompt text view. inflate creates the tree and hands it
 * to bind. bind resolves layout_cancel, layout_sure and tv_prompt_message in that order and
 * throws, naming the first one that is absent. relativeLayout is the root itself, not a separate
 * child.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogFamilyMemberDeleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout layoutSure;

  @NonNull
  public final TextView tvPromptMessage;

  public DialogFamilyMemberDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout layoutSure, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.relativeLayout = relativeLayout;
    this.layoutSure = layoutSure;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent through addView just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_family_member_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyMemberDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      // Reuses rootView by cast between two lookups and does not assign id. If layout_sure is
      // missing next, id is switched to R.id.layout_sure before that check, and the message names
      // it.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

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

      // Requires a RelativeLayout root; any other root type throws ClassCastException at these
      // casts.
      return new DialogFamilyMemberDeleteBinding((RelativeLayout) rootView, layoutCancel,
          relativeLayout, layoutSure, tvPromptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
