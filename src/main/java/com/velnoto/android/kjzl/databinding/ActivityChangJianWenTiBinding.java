/*
 * Binds the activity_chang_jian_wen_ti layout, which requires no child views. The binding only
 * holds the ConstraintLayout root. inflate builds the tree and passes its root to bind.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnoto.android.kjzl.R;

public final class ActivityChangJianWenTiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityChangJianWenTiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangJianWenTiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangJianWenTiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_chang_jian_wen_ti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangJianWenTiBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root
    // despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityChangJianWenTiBinding((ConstraintLayout) rootView);
  }
}
