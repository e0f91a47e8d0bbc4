/*
 * Binds activity_sleep_report, whose LinearLayout root has one required child, the back
 * LinearLayout with id img_back. The inflate methods inflate the tree detached, attach it by hand
 * if asked, and then call bind. bind either returns the two references or throws naming img_back.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * 睡眠报告
 */
public final class ActivitySleepReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  public ActivitySleepReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack) {
    this.rootView = rootView;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_sleep_report, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only possible missing-view message names img_back; a root that is
   * not a LinearLayout instead throws ClassCastException at the cast.
   */
  @NonNull
  public static ActivitySleepReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      return new ActivitySleepReportBinding((LinearLayout) rootView, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
