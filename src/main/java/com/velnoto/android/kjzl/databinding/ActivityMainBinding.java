package com.velnoto.android.kjzl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a RelativeLayout root that is not final and is assigned nowhere in this class.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Returns whatever rootView currently holds, which may be null until it is set.
   */
  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
