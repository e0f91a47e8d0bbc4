/*
 * Gives typed access to the root of activity_she_qu_lian_xi_ren and four children: a back
 * LinearLayout, a top FrameLayout, a RecyclerView and an add TextView. The RelativeLayout root is
 * exposed three times, as rootView, rootLayout and rootContainer, all set from the view passed to
 * bind. bind checks the four children in order and throws on the first one missing.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * 社区联系人
 */
public final class ActivitySheQuLianXiRenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  /**
   * Same object as rootView and rootContainer, since bind hands the one root reference to all
   * three.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddPersonnel;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Accepts rootView, rootLayout and rootContainer separately, but bind supplies the same instance
   * for each, so a property set through any of them shows through the others.
   */
  public ActivitySheQuLianXiRenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddPersonnel,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rootLayout = rootLayout;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvAddPersonnel = tvAddPersonnel;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySheQuLianXiRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheQuLianXiRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_she_qu_lian_xi_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the first cast comes after the img_back lookup, so a
   * missing img_back is reported before a wrong root type.
   */
  @NonNull
  public static ActivitySheQuLianXiRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root view is also exposed as its own field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_personnel;
      TextView tvAddPersonnel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPersonnel == null) {
        break missingId;
      }

      // A second cast of the same root, giving the same reference as rootLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // rootLayout is passed for both the rootView and rootLayout parameters, and rootContainer
      // for the last, so all three root fields are identical.
      return new ActivitySheQuLianXiRenBinding(rootLayout, imgBack, rootLayout, layoutTop,
          recyclerView, tvAddPersonnel, rootContainer);
    }
    // Example: if recycler_view is absent but img_back and layout_top exist, id still holds
    // R.id.recycler_view here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
