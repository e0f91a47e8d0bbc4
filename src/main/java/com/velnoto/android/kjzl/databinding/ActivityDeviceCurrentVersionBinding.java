/*
 * Gives typed access to the views of the activity_device_current_version layout: a back control, a
 * title, and three rows that each pair a LinearLayout container with a TextView. inflate creates
 * the tree, bind resolves all eight children by id in a fixed order, and the constructor stores
 * them in final fields. getRoot returns the top LinearLayout. A layout that lacks any of the eight
 * ids cannot be bound.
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

public final class ActivityDeviceCurrentVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout layoutAlgorithmVersion;

  @NonNull
  public final LinearLayout layoutApplicationVersion;

  @NonNull
  public final LinearLayout layoutFirmwareVersion;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAlgorithmVersion;

  @NonNull
  public final TextView tvApplicationVersion;

  @NonNull
  public final TextView tvFirmwareVersion;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that ensures each one was
   * found.
   */
  public ActivityDeviceCurrentVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout layoutAlgorithmVersion,
      @NonNull LinearLayout layoutApplicationVersion, @NonNull LinearLayout layoutFirmwareVersion,
      @NonNull TextView titleTv, @NonNull TextView tvAlgorithmVersion,
      @NonNull TextView tvApplicationVersion, @NonNull TextView tvFirmwareVersion) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.layoutAlgorithmVersion = layoutAlgorithmVersion;
    this.layoutApplicationVersion = layoutApplicationVersion;
    this.layoutFirmwareVersion = layoutFirmwareVersion;
    this.titleTv = titleTv;
    this.tvAlgorithmVersion = tvAlgorithmVersion;
    this.tvApplicationVersion = tvApplicationVersion;
    this.tvFirmwareVersion = tvFirmwareVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCurrentVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCurrentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_current_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCurrentVersionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of the block it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss; if back_layout and
      // layout_algorithm_version are found but layout_application_version is not, the next five
      // lookups are skipped and that id is reported.
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_algorithm_version;
      LinearLayout layoutAlgorithmVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlgorithmVersion == null) {
        break missingId;
      }

      id = R.id.layout_application_version;
      LinearLayout layoutApplicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplicationVersion == null) {
        break missingId;
      }

      id = R.id.layout_firmware_version;
      LinearLayout layoutFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_algorithm_version;
      TextView tvAlgorithmVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAlgorithmVersion == null) {
        break missingId;
      }

      id = R.id.tv_application_version;
      TextView tvApplicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationVersion == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeviceCurrentVersionBinding((LinearLayout) rootView, backLayout,
          layoutAlgorithmVersion, layoutApplicationVersion, layoutFirmwareVersion, titleTv,
          tvAlgorithmVersion, tvApplicationVersion, tvFirmwareVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
