/*
 * Binds the activity_dan_wei_manager layout to typed fields. inflate builds the tree and hands its
 * root to bind, which looks up three child views by ID and passes them, with the root, to the
 * constructor. getRoot returns that LinearLayout root, and any missing ID stops binding with a
 * NullPointerException that names it.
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

public final class ActivityDanWeiManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutDanWeiManager;

  @NonNull
  public final TextView tvTemperature;

  public ActivityDanWeiManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutDanWeiManager,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutDanWeiManager = layoutDanWeiManager;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanWeiManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanWeiManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attachment happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dan_wei_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanWeiManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if img_back and tv_temperature are both absent the error
      // names img_back.
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_dan_wei_manager;
      LinearLayout layoutDanWeiManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutDanWeiManager == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost element to be a LinearLayout; any other
      // class throws ClassCastException.
      return new ActivityDanWeiManagerBinding((LinearLayout) rootView, imgBack,
          layoutDanWeiManager, tvTemperature);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
