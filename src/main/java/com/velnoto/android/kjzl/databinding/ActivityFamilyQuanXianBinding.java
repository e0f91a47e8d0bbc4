/*
 * Wraps the root LinearLayout of the activity_family_quan_xian layout and four LinearLayouts
 * inside it in final, typed fields. bind resolves all four ids before constructing anything. The
 * inflate overloads only create the root view and pass it along, so bind returns a binding only
 * when its whole view set was found.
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

public final class ActivityFamilyQuanXianBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutFamilyRole1;

  @NonNull
  public final LinearLayout layoutFamilyRole2;

  @NonNull
  public final LinearLayout layoutPowerTransition;

  public ActivityFamilyQuanXianBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutFamilyRole1,
      @NonNull LinearLayout layoutFamilyRole2, @NonNull LinearLayout layoutPowerTransition) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutFamilyRole1 = layoutFamilyRole1;
    this.layoutFamilyRole2 = layoutFamilyRole2;
    this.layoutPowerTransition = layoutPowerTransition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyQuanXianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyQuanXianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is what gets bound. That is why attachToRoot stays false and
    // any attaching happens separately.
    View root = inflater.inflate(R.layout.activity_family_quan_xian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyQuanXianBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // layout_family_role1 and layout_family_role2 are separate lookups, each required, and each
      // field takes the number of its own id.
      id = R.id.layout_family_role1;
      LinearLayout layoutFamilyRole1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyRole1 == null) {
        break missingId;
      }

      id = R.id.layout_family_role2;
      LinearLayout layoutFamilyRole2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyRole2 == null) {
        break missingId;
      }

      id = R.id.layout_power_transition;
      LinearLayout layoutPowerTransition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerTransition == null) {
        break missingId;
      }

      // All five constructor arguments are LinearLayouts, so their order is checked only by
      // position; swapping two would compile and bind the wrong views.
      return new ActivityFamilyQuanXianBinding((LinearLayout) rootView, imgBack, layoutFamilyRole1,
          layoutFamilyRole2, layoutPowerTransition);
    }
    // Only reached when a lookup gave null. getResourceName can resolve id because it was taken
    // from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
