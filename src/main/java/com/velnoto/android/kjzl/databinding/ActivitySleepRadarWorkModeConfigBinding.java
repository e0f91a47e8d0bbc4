/*
 * Binds activity_sleep_radar_work_mode_config: a LinearLayout root plus five children, which are a
 * back LinearLayout, three LinearLayout rows and the TextView tvStayMinutes. Both inflate methods
 * end in bind, which resolves the five ids in a fixed order and throws naming the first missing
 * one. Otherwise it casts the root to LinearLayout and builds the holder. Its fields are final and
 * set once, so the holder always refers to the one tree it was built from.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * 睡眠雷达-工作模式配置
 */
public final class ActivitySleepRadarWorkModeConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutBedExitAlertConfig;

  @NonNull
  public final LinearLayout layoutBreathingAnomalyAlertConfig;

  @NonNull
  public final LinearLayout layoutSleepReport;

  /**
   * The only TextView child; bind fails if tv_stay_minutes cannot be found under the root.
   */
  @NonNull
  public final TextView tvStayMinutes;

  /**
   * Stores references only; the root and all five children are required to be non-null.
   */
  public ActivitySleepRadarWorkModeConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutBedExitAlertConfig,
      @NonNull LinearLayout layoutBreathingAnomalyAlertConfig,
      @NonNull LinearLayout layoutSleepReport, @NonNull TextView tvStayMinutes) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutBedExitAlertConfig = layoutBedExitAlertConfig;
    this.layoutBreathingAnomalyAlertConfig = layoutBreathingAnomalyAlertConfig;
    this.layoutSleepReport = layoutSleepReport;
    this.tvStayMinutes = tvStayMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepRadarWorkModeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and its XML layout parameters
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepRadarWorkModeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; this call uses parent only to build
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_sleep_radar_work_mode_config, parent, false);
    // With attachToParent true the parent is used directly here, so it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, provided the root is a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static ActivitySleepRadarWorkModeConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block, and the code after it runs only on failure.
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_bed_exit_alert_config;
      LinearLayout layoutBedExitAlertConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutBedExitAlertConfig == null) {
        break missingId;
      }

      id = R.id.layout_breathing_anomaly_alert_config;
      LinearLayout layoutBreathingAnomalyAlertConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreathingAnomalyAlertConfig == null) {
        break missingId;
      }

      id = R.id.layout_sleep_report;
      LinearLayout layoutSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepReport == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, the four above were already found and the
      // exception names tv_stay_minutes.
      id = R.id.tv_stay_minutes;
      TextView tvStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvStayMinutes == null) {
        break missingId;
      }

      return new ActivitySleepRadarWorkModeConfigBinding((LinearLayout) rootView, imgBack,
          layoutBedExitAlertConfig, layoutBreathingAnomalyAlertConfig, layoutSleepReport,
          tvStayMinutes);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
