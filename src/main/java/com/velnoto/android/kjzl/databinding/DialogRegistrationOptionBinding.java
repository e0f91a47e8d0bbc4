/*
 * Binds the root LinearLayout and the three TextViews of the dialog_registration_option layout: a
 * cancel entry plus email and phone entries. inflate builds the tree and passes it to bind. bind
 * looks up tv_cancel, tv_register_email and tv_register_phone in turn and throws on the first
 * absent one, so every returned instance has all fields set.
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

public final class DialogRegistrationOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRegisterEmail;

  @NonNull
  public final TextView tvRegisterPhone;

  public DialogRegistrationOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvRegisterEmail,
      @NonNull TextView tvRegisterPhone) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRegisterEmail = tvRegisterEmail;
    this.tvRegisterPhone = tvRegisterPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached yields the layout root itself, which bind requires, while parent still
    // shapes the layout params. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_registration_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationOptionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the break path reports the view that failed. With
    // tv_cancel present but tv_register_email absent, the message names tv_register_email, and the
    // phone view is not searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_register_email;
      TextView tvRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // children have been found.
      return new DialogRegistrationOptionBinding((LinearLayout) rootView, tvCancel,
          tvRegisterEmail, tvRegisterPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
