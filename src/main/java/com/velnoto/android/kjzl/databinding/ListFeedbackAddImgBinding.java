/*
 * Serves a FrameLayout through getRoot; rootView is public and non-final, so any holder of the
 * binding may replace it.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListFeedbackAddImgBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
