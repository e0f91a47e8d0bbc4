/*
 * Holds typed references to the views of the activity_petal_map layout, including a MapView from
 * the Huawei HMS maps library, a search field and a RecyclerView. Both inflate overloads end in
 * bind, and bind can also take a tree inflated elsewhere. bind looks up nine child ids in order
 * and throws on the first absence. If all are found, it builds the binding with final fields that
 * stay fixed for the life of the instance.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.maps.MapView;
import com.velnoto.android.kjzl.R;

public final class ActivityPetalMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgDeleteContent;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutMyLocation;

  @NonNull
  public final LinearLayout layoutRvContainer;

  /**
   * Typed as com.huawei.hms.maps.MapView, so the element under map_view must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  public ActivityPetalMapBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgDeleteContent,
      @NonNull ImageView imgSearch, @NonNull LinearLayout layoutMyLocation,
      @NonNull LinearLayout layoutRvContainer, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgBack = imgBack;
    this.imgDeleteContent = imgDeleteContent;
    this.imgSearch = imgSearch;
    this.layoutMyLocation = layoutMyLocation;
    this.layoutRvContainer = layoutRvContainer;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetalMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetalMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without the root being attached. Attachment
    // happens only through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_petal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetalMapBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup records its id first, so on a break id names the view that was not found. If
    // several are absent, the earliest in this order is reported.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete_content;
      ImageView imgDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteContent == null) {
        break missingId;
      }

      // The id img_serach fills the field imgSearch; the spelling differs between the two.
      id = R.id.img_serach;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_my_location;
      LinearLayout layoutMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyLocation == null) {
        break missingId;
      }

      id = R.id.layout_rv_container;
      LinearLayout layoutRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRvContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic result is cast to MapView on assignment, so a view of another class under
      // map_view fails here with ClassCastException rather than a missing-view error.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast, so bind throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityPetalMapBinding((LinearLayout) rootView, editSearch, imgBack,
          imgDeleteContent, imgSearch, layoutMyLocation, layoutRvContainer, mapView, recyclerView,
          tvSave);
    }
    // Turns the int id into a full name such as package:id/map_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
