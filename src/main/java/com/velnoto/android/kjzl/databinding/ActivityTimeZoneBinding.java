/*
 * Binds activity_time_zone: a LinearLayout root holding an EditText, a back LinearLayout, a search
 * ImageView and a RecyclerView. Callers reach bind directly or through inflate. bind resolves the
 * four children in order and throws with the name of the first missing id. Otherwise it casts the
 * root and builds the holder.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * 时区界面
 */
public final class ActivityTimeZoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editTimeZone;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Typed as the androidx RecyclerView, so the view under recycler_view must be that class or a
   * subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityTimeZoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTimeZone, @NonNull LinearLayout imgBack, @NonNull ImageView imgSearch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editTimeZone = editTimeZone;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_time_zone, parent, false);
    // attachToParent true requires a non-null parent, since parent is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if edit_time_zone is absent the exception names it even when later views
      // are also missing.
      id = R.id.edit_time_zone;
      EditText editTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (editTimeZone == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast comes last.
      return new ActivityTimeZoneBinding((LinearLayout) rootView, editTimeZone, imgBack, imgSearch,
          recyclerView);
    }
    // Full resource name of the id that failed, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
