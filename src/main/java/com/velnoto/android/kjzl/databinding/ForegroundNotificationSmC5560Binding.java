/*
 * Holds a FrameLayout in a public mutable field and hands it back from getRoot, unchanged, as the
 * ViewBinding root.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ForegroundNotificationSmC5560Binding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
