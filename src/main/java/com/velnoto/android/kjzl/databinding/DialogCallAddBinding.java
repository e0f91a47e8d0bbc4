/*
 * Wraps the dialog_call_add layout: inflate builds the view tree and passes it to bind, which
 * looks up the tv_cancel, tv_family_user and tv_she_qu TextViews in that order. It either throws
 * with the resource name of the first missing ID or returns a binding holding all three plus the
 * root LinearLayout.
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

public final class DialogCallAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFamilyUser;

  @NonNull
  public final TextView tvSheQu;

  public DialogCallAddBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFamilyUser, @NonNull TextView tvSheQu) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFamilyUser = tvFamilyUser;
    this.tvSheQu = tvSheQu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; addView below does so only when asked.
    View root = inflater.inflate(R.layout.dialog_call_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id set to that view's ID, so the code below the block runs
    // only on failure.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_family_user;
      TextView tvFamilyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyUser == null) {
        break missingId;
      }

      id = R.id.tv_she_qu;
      TextView tvSheQu = ViewBindings.findChildViewById(rootView, id);
      if (tvSheQu == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a missing ID is reported before
      // a wrong root type.
      return new DialogCallAddBinding((LinearLayout) rootView, tvCancel, tvFamilyUser, tvSheQu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
