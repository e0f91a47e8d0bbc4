/*
 * Wraps a RelativeLayout root for the ViewBinding contract; getRoot returns whatever view a caller
 * has stored in rootView.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListFamilyUsersBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
