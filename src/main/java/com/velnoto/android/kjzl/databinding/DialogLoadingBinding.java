/*
 * Binds the dialog_loading layout. It exposes one ImageView found by img_loading, and the root
 * LinearLayout both as rootView and as layoutLoading. bind throws a NullPointerException naming
 * img_loading if that child is absent.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  /**
   * Same object as rootView, because bind casts the root instead of looking this up.
   */
  @NonNull
  public final LinearLayout layoutLoading;

  public DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoading,
      @NonNull LinearLayout layoutLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Set before the only lookup, so a failure names img_loading.
    int id;
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken directly. A root of
      // another type throws a ClassCastException here.
      LinearLayout layoutLoading = (LinearLayout) rootView;

      return new DialogLoadingBinding((LinearLayout) rootView, imgLoading, layoutLoading);
    }
    // Reached only when img_loading is not found among the root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
