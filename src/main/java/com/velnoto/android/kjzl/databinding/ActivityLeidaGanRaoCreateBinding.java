/*
 * Binds the activity_leida_gan_rao_create layout, whose only required child is the LinearLayout
 * with id back_layout. inflate hands the inflated root to bind. bind returns a holder with both
 * views, or throws a NullPointerException naming back_layout if that view is absent.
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

public final class ActivityLeidaGanRaoCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  public ActivityLeidaGanRaoCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaGanRaoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaGanRaoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leida_gan_rao_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeidaGanRaoCreateBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so that, after a break, the code below the block can name the id
    // that failed.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose top element has another type throws
      // ClassCastException here, even when back_layout was found.
      return new ActivityLeidaGanRaoCreateBinding((LinearLayout) rootView, backLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
