/*
 * Exposes a FrameLayout kept in a public, reassignable field as the binding root; getRoot returns
 * whatever rootView currently holds.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ForegroundNotificationBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
