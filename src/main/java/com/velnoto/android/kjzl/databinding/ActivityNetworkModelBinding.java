/*
 * Gives typed access to the views of the activity_network_model layout, including a FrameLayout
 * named layoutLoading, a RecyclerView, and TextViews such as tvMyDeviceName and tvMyDeviceSn.
 * inflate creates the tree and calls bind, which resolves eight children by id in a fixed order
 * and builds the binding around the LinearLayout root. getRoot returns that root. Binding fails
 * with an exception that names the first id it cannot find.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityNetworkModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutMyDevice;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvMyDeviceName;

  @NonNull
  public final TextView tvMyDeviceSn;

  /**
   * Stores the given views unchecked; bind is the path that ensures none of them is null.
   */
  public ActivityNetworkModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull FrameLayout layoutLoading,
      @NonNull LinearLayout layoutMyDevice, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView22, @NonNull TextView titleTv, @NonNull TextView tvMyDeviceName,
      @NonNull TextView tvMyDeviceSn) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.layoutLoading = layoutLoading;
    this.layoutMyDevice = layoutMyDevice;
    this.recyclerView = recyclerView;
    this.textView22 = textView22;
    this.titleTv = titleTv;
    this.tvMyDeviceName = tvMyDeviceName;
    this.tvMyDeviceSn = tvMyDeviceSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so any attaching that is asked for is done by addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkModelBinding bind(@NonNull View rootView) {
    // Tracks the id currently being sought, so after a break it identifies the first view not
    // found.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_my_device;
      LinearLayout layoutMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevice == null) {
        break missingId;
      }

      // For example, if recycler_view is missing, the three earlier views were already found, the
      // remaining four lookups are skipped, and the message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_my_device_name;
      TextView tvMyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_my_device_sn;
      TextView tvMyDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceSn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityNetworkModelBinding((LinearLayout) rootView, backLayout, layoutLoading,
          layoutMyDevice, recyclerView, textView22, titleTv, tvMyDeviceName, tvMyDeviceSn);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
