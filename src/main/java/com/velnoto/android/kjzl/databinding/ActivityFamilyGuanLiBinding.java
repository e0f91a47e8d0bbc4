/*
 * Holds typed references to the root LinearLayout of the activity_family_guan_li layout and to
 * four views inside it: three LinearLayouts and a RecyclerView. Both inflate overloads end in
 * bind. bind looks each child up by id and builds an instance only when all four are found, so
 * every field is non-null once bind returns.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityFamilyGuanLiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutCreateFamily;

  @NonNull
  public final LinearLayout layoutJoinFamily;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFamilyGuanLiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutCreateFamily,
      @NonNull LinearLayout layoutJoinFamily, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutCreateFamily = layoutCreateFamily;
    this.layoutJoinFamily = layoutJoinFamily;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyGuanLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyGuanLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the inflated view itself rather than
    // parent. parent is still passed so the inflater can give that view layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_family_guan_li, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyGuanLiBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_create_family;
      LinearLayout layoutCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateFamily == null) {
        break missingId;
      }

      id = R.id.layout_join_family;
      LinearLayout layoutJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinFamily == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFamilyGuanLiBinding((LinearLayout) rootView, imgBack, layoutCreateFamily,
          layoutJoinFamily, recyclerView);
    }
    // Reached only through a break, so id is the first lookup that returned null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
