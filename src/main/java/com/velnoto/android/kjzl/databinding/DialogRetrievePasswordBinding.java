/*
 * Provides typed access to the dialog_retrieve_password layout: a root LinearLayout with a cancel
 * TextView and email and phone TextViews. inflate creates the tree and hands it to bind. bind
 * resolves the three children in a fixed order and raises an exception naming the first one
 * missing, so a returned binding never holds a null field.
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

public final class DialogRetrievePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRetrieveEmail;

  @NonNull
  public final TextView tvRetrievePhone;

  public DialogRetrievePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvRetrieveEmail,
      @NonNull TextView tvRetrievePhone) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRetrieveEmail = tvRetrieveEmail;
    this.tvRetrievePhone = tvRetrievePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false so the root, not parent, comes back for
    // bind, while parent is still used for layout params. When attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetrievePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being searched, so breaking out leaves it pointing at the
    // missing one. If only tv_retrieve_phone is absent, the first two lookups succeed and the
    // message names tv_retrieve_phone.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_email;
      TextView tvRetrieveEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveEmail == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_phone;
      TextView tvRetrievePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrievePhone == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new DialogRetrievePasswordBinding((LinearLayout) rootView, tvCancel, tvRetrieveEmail,
          tvRetrievePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
