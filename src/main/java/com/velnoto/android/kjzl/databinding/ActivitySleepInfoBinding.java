/*
 * Gives typed access to the views of the activity_sleep_info layout: five LinearLayout containers,
 * such as layoutAlarmSetting and layoutIgnoreThisDevice, and three TextViews. inflate creates the
 * view tree and passes it to bind. bind resolves those eight children by id, stops at the first
 * one missing, and builds the binding around the LinearLayout root that getRoot returns.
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

public final class ActivitySleepInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout layoutAlarmSetting;

  @NonNull
  public final LinearLayout layoutCurrentVersion;

  @NonNull
  public final LinearLayout layoutDetectAreaConfiguration;

  @NonNull
  public final LinearLayout layoutIgnoreThisDevice;

  @NonNull
  public final TextView tvPairName;

  @NonNull
  public final TextView tvPairSn;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Assigns the given views unchecked; bind, which calls this constructor, guarantees each one was
   * found.
   */
  public ActivitySleepInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout layoutAlarmSetting, @NonNull LinearLayout layoutCurrentVersion,
      @NonNull LinearLayout layoutDetectAreaConfiguration,
      @NonNull LinearLayout layoutIgnoreThisDevice, @NonNull TextView tvPairName,
      @NonNull TextView tvPairSn, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.layoutAlarmSetting = layoutAlarmSetting;
    this.layoutCurrentVersion = layoutCurrentVersion;
    this.layoutDetectAreaConfiguration = layoutDetectAreaConfiguration;
    this.layoutIgnoreThisDevice = layoutIgnoreThisDevice;
    this.tvPairName = tvPairName;
    this.tvPairSn = tvPairSn;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does the attaching, so attachToParent true needs a
    // non-null parent to avoid a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_sleep_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left by break it still holds the id
    // that failed.
    int id;
    missingId: {
      // Lookups follow field order; e.g. if only tv_pair_sn is absent, the first six succeed,
      // tv_wifi_name is never searched for, and the message names tv_pair_sn.
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_alarm_setting;
      LinearLayout layoutAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmSetting == null) {
        break missingId;
      }

      id = R.id.layout_current_version;
      LinearLayout layoutCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentVersion == null) {
        break missingId;
      }

      id = R.id.layout_detect_area_configuration;
      LinearLayout layoutDetectAreaConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectAreaConfiguration == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_device;
      LinearLayout layoutIgnoreThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutIgnoreThisDevice == null) {
        break missingId;
      }

      id = R.id.tv_pair_name;
      TextView tvPairName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairName == null) {
        break missingId;
      }

      id = R.id.tv_pair_sn;
      TextView tvPairSn = ViewBindings.findChildViewById(rootView, id);
      if (tvPairSn == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivitySleepInfoBinding((LinearLayout) rootView, backLayout, layoutAlarmSetting,
          layoutCurrentVersion, layoutDetectAreaConfiguration, layoutIgnoreThisDevice, tvPairName,
          tvPairSn, tvWifiName);
    }
    // getResourceName gives the package:type/entry name, so the NullPointerException message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
