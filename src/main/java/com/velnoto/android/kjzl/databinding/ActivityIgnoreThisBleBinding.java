/*
 * Binds the activity_ignore_this_ble layout, a LinearLayout root holding a back layout, an ignore
 * layout and a title TextView. inflate creates the tree and passes it to bind, which looks up each
 * required id and fails on the first absent one. The binding exists only when every lookup
 * succeeds.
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

public final class ActivityIgnoreThisBleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout layoutIgnoreThisDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Resolved from layout_ignore_this_device, the same id as layoutIgnoreThisDevice. titleText
   * likewise shares tv_title with tvTitle, so each pair is a single view.
   */
  @NonNull
  public final LinearLayout ignoreLayout;

  @NonNull
  public final TextView titleText;

  public ActivityIgnoreThisBleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout layoutIgnoreThisDevice,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout ignoreLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.layoutIgnoreThisDevice = layoutIgnoreThisDevice;
    this.tvTitle = tvTitle;
    this.ignoreLayout = ignoreLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIgnoreThisBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIgnoreThisBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ignore_this_ble, parent, false);
    // parent is dereferenced when attaching, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIgnoreThisBleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Recording id before each lookup lets the break report the right view. For example, a missing
    // tv_title exits with id equal to R.id.tv_title.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_device;
      LinearLayout layoutIgnoreThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutIgnoreThisDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_device;
      LinearLayout ignoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ignoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityIgnoreThisBleBinding((LinearLayout) rootView, backLayout,
          layoutIgnoreThisDevice, tvTitle, ignoreLayout, titleText);
    }
    // Reached only after a break, with id holding the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
