/*
 * Holds only a RelativeLayout root with no child references, and offers no inflate or bind, so
 * callers build it directly from an existing view.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the RelativeLayout root it is built with.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityMainBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
