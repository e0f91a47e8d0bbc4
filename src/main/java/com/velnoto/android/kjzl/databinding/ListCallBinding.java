/*
 * Provides a LinearLayout root via ViewBinding; getRoot returns whatever the public, non-final
 * rootView field currently references.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListCallBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
