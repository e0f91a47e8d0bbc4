/*
 * Binds the activity_breathing_anomaly_alert_config layout. Its only required child is imgBack, a
 * LinearLayout. inflate builds the tree and passes its root to bind, which throws if that child is
 * missing. The binding keeps the root for getRoot.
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

public final class ActivityBreathingAnomalyAlertConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  public ActivityBreathingAnomalyAlertConfigBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBreathingAnomalyAlertConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathingAnomalyAlertConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view, and parent supplies only layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_breathing_anomaly_alert_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreathingAnomalyAlertConfigBinding bind(@NonNull View rootView) {
    // With a single required view, the id is used directly rather than through a labelled block
    // and a shared id variable.
    LinearLayout imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
    if (imgBack == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img_back);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new ActivityBreathingAnomalyAlertConfigBinding((LinearLayout) rootView, imgBack);
  }
}
