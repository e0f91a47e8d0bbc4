/*
 * Serves as a ViewBinding whose root is the FrameLayout in the public rootView field, which
 * callers may replace at any time.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ForegroundUpgradeNotificationSmC5560Binding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
