/*
 * Stores a public LinearLayout in rootView and returns it from getRoot; it is null until assigned.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSensorTumbleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
