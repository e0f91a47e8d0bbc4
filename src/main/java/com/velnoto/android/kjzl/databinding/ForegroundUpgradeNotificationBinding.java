/*
 * getRoot returns the FrameLayout currently assigned to the public, non-final rootView field, and
 * does no checks of its own.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ForegroundUpgradeNotificationBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
