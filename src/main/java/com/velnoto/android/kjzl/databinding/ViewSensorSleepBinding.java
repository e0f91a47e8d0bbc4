/*
 * Holds a public FrameLayout that getRoot returns unchanged; the field is not final and stays null
 * until it is assigned.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 传感器睡眠
 */
public final class ViewSensorSleepBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
