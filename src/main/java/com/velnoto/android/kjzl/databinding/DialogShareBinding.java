/*
 * Exposes a LinearLayout through the ViewBinding interface; getRoot returns the current value of
 * rootView.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
