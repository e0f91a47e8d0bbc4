/*
 * Gives typed access to the views of the activity_subset layout, including a SmartRefreshLayout
 * and a LinearLayout named layoutDeviceList. inflate builds the tree and passes it to bind, which
 * looks up six children by id in order and wraps them with the LinearLayout root that getRoot
 * returns. The first absent id aborts binding with an exception.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySubsetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout layoutDeviceList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views without checking them; bind passes in views it has already confirmed are
   * present.
   */
  public ActivitySubsetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout layoutDeviceList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textView21, @NonNull TextView textView29, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.layoutDeviceList = layoutDeviceList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView21 = textView21;
    this.textView29 = textView29;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so when asked, and it needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.activity_subset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubsetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break can report exactly which view is missing.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_device_list;
      LinearLayout layoutDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceList == null) {
        break missingId;
      }

      // The SmartRefreshLayout type comes from the generic return of findChildViewById, so a view
      // with this id but of another type fails with ClassCastException at this assignment.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivitySubsetBinding((LinearLayout) rootView, backLayout, layoutDeviceList,
          smartRefreshLayout, textView21, textView29, titleTv);
    }
    // Turns the failing id into its resource name; e.g. a missing textView29 after four successful
    // lookups gives a message ending in id/textView29.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
