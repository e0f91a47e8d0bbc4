/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns whatever the public,
 * non-final rootView field currently holds.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListEmergencyContactSelectedListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
