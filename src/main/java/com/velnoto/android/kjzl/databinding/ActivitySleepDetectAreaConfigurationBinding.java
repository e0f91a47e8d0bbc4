/*
 * Exposes the public, non-final rootView through getRoot; no code here assigns it, so it is null
 * until set.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySleepDetectAreaConfigurationBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
