/*
 * Gives typed access to the activity_leida_gong_zuo_mo_shi layout: a back LinearLayout, two
 * configuration LinearLayouts and two TextViews. inflate creates the view tree and hands its root
 * to bind. bind looks up the five children in order and fails with a NullPointerException naming
 * the first absent id. If all are found, bind builds the holder with the root cast to
 * LinearLayout. The fields are final, so a binding keeps the views it was built with.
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

public final class ActivityLeidaGongZuoMoShiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  /**
   * One of two LinearLayouts bound to distinct ids, layout_fall_detect_configuration and
   * layout_stay_detect_configuration. Each must exist, or bind stops with that id.
   */
  @NonNull
  public final LinearLayout layoutFallDetectConfiguration;

  @NonNull
  public final LinearLayout layoutStayDetectConfiguration;

  /**
   * tvFallSeconds and tvStayMinutes are both TextViews, bound from tv_fall_seconds and
   * tv_stay_minutes. Their types alone do not keep them from being swapped.
   */
  @NonNull
  public final TextView tvFallSeconds;

  @NonNull
  public final TextView tvStayMinutes;

  /**
   * Three LinearLayout parameters come in a row, followed by two TextViews. Because the arguments
   * are positional, their order must match the call at the end of bind.
   */
  public ActivityLeidaGongZuoMoShiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutFallDetectConfiguration,
      @NonNull LinearLayout layoutStayDetectConfiguration, @NonNull TextView tvFallSeconds,
      @NonNull TextView tvStayMinutes) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutFallDetectConfiguration = layoutFallDetectConfiguration;
    this.layoutStayDetectConfiguration = layoutStayDetectConfiguration;
    this.tvFallSeconds = tvFallSeconds;
    this.tvStayMinutes = tvStayMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaGongZuoMoShiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false. The returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaGongZuoMoShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only contributes layout params here, and
    // addView below runs only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_leida_gong_zuo_mo_shi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeidaGongZuoMoShiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_fall_detect_configuration;
      LinearLayout layoutFallDetectConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (layoutFallDetectConfiguration == null) {
        break missingId;
      }

      id = R.id.layout_stay_detect_configuration;
      LinearLayout layoutStayDetectConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (layoutStayDetectConfiguration == null) {
        break missingId;
      }

      // Reached only if the three LinearLayout lookups above succeeded. A missing tv_fall_seconds
      // leaves tv_stay_minutes unchecked.
      id = R.id.tv_fall_seconds;
      TextView tvFallSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvFallSeconds == null) {
        break missingId;
      }

      id = R.id.tv_stay_minutes;
      TextView tvStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvStayMinutes == null) {
        break missingId;
      }

      return new ActivityLeidaGongZuoMoShiBinding((LinearLayout) rootView, imgBack,
          layoutFallDetectConfiguration, layoutStayDetectConfiguration, tvFallSeconds,
          tvStayMinutes);
    }
    // Runs only after a break. For example, a missing layout_stay_detect_configuration yields a
    // message ending with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
