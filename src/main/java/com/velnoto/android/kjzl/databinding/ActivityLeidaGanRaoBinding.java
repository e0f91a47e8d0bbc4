/*
 * Gives typed access to the nine child views of the activity_leida_gan_rao layout, which include
 * RelativeLayouts and an androidx NestedScrollView. Either inflate method inflates the layout and
 * passes its root to bind. bind resolves each id in a fixed order and stops at the first missing
 * one, turning it into a NullPointerException that names the resource. Otherwise it builds the
 * holder, whose final fields keep the same view references for the life of the binding.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityLeidaGanRaoBinding implements ViewBinding {
  /**
   * The same object bind was given, returned unchanged by getRoot. It must be a LinearLayout
   * because of the cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCreateInterferenceArea;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutAllQuYu;

  /**
   * findChildViewById is generic, so its result is cast to RelativeLayout when it is assigned. The
   * layout element with this id must therefore be a RelativeLayout or a subclass, or bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RelativeLayout layoutMaximum;

  @NonNull
  public final RelativeLayout layoutMaximumChild;

  /**
   * Holds the androidx.core NestedScrollView found under the id nested_scroll_view. Like every
   * field here, it is fixed once the binding is constructed.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView40;

  /**
   * Arguments are matched by position. Several parameters share a type (two ImageViews, two
   * LinearLayouts, two RelativeLayouts), so swapping them in the call from bind would still
   * compile but would put views in the wrong fields.
   */
  public ActivityLeidaGanRaoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateInterferenceArea, @NonNull ImageView imageView,
      @NonNull ImageView imageView21, @NonNull LinearLayout imgBack,
      @NonNull LinearLayout layoutAllQuYu, @NonNull RelativeLayout layoutMaximum,
      @NonNull RelativeLayout layoutMaximumChild, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.btnCreateInterferenceArea = btnCreateInterferenceArea;
    this.imageView = imageView;
    this.imageView21 = imageView21;
    this.imgBack = imgBack;
    this.layoutAllQuYu = layoutAllQuYu;
    this.layoutMaximum = layoutMaximum;
    this.layoutMaximumChild = layoutMaximumChild;
    this.nestedScrollView = nestedScrollView;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaGanRaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout root's own layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaGanRaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation from attaching the root. When attachToParent is true the root
    // is added by hand below, and this step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leida_gan_rao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeidaGanRaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and each failure jumps out before any later id is tried. If
      // imageView21 is absent, only btn_create_interference_area and imageView have been found
      // when the break happens.
      id = R.id.btn_create_interference_area;
      Button btnCreateInterferenceArea = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateInterferenceArea == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_all_qu_yu;
      LinearLayout layoutAllQuYu = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllQuYu == null) {
        break missingId;
      }

      id = R.id.layout_maximum;
      RelativeLayout layoutMaximum = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaximum == null) {
        break missingId;
      }

      id = R.id.layout_maximum_child;
      RelativeLayout layoutMaximumChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaximumChild == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      return new ActivityLeidaGanRaoBinding((LinearLayout) rootView, btnCreateInterferenceArea,
          imageView, imageView21, imgBack, layoutAllQuYu, layoutMaximum, layoutMaximumChild,
          nestedScrollView, textView40);
    }
    // id still holds the resource id of the failed lookup. getResourceName turns it into a
    // qualified name, so the message points at the exact layout element to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
