/*
 * Maps the fragment_home layout onto typed fields for direct access. inflate builds the tree and
 * passes its root to bind. bind looks up ten children in a fixed order and takes the root itself
 * as rootLayout. It then builds the binding, or throws a NullPointerException naming the first id
 * it could not find. The root must be a RelativeLayout, and when the binding comes from bind,
 * rootView and rootLayout are the same object.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.velnoto.android.kjzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * When built through bind, this is the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceAddImage;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ImageView redImage;

  /**
   * bind declares this local as FlexboxLayout, so a view with this id of another class fails with
   * ClassCastException at the assignment instead of returning null.
   */
  @NonNull
  public final FlexboxLayout childLayout;

  @NonNull
  public final LinearLayout deviceMainLayout;

  @NonNull
  public final LinearLayout familyListLayout;

  @NonNull
  public final LinearLayout radarLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView familyNameText;

  /**
   * Typed as plain View, so callers need a cast to use anything more specific.
   */
  @NonNull
  public final View sceneryView;

  /**
   * Stores all twelve references as given; it does not check that rootView and rootLayout match.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deviceAddImage,
      @NonNull ImageView messageImage, @NonNull ImageView redImage,
      @NonNull FlexboxLayout childLayout, @NonNull LinearLayout deviceMainLayout,
      @NonNull LinearLayout familyListLayout, @NonNull LinearLayout radarLayout,
      @NonNull RelativeLayout rootLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView familyNameText, @NonNull View sceneryView) {
    this.rootView = rootView;
    this.deviceAddImage = deviceAddImage;
    this.messageImage = messageImage;
    this.redImage = redImage;
    this.childLayout = childLayout;
    this.deviceMainLayout = deviceMainLayout;
    this.familyListLayout = familyListLayout;
    this.radarLayout = radarLayout;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.familyNameText = familyNameText;
    this.sceneryView = sceneryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, while attaching is
    // deferred to the step below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it on the failed id; if layout_radar is
    // missing, the six earlier lookups succeed and id stays R.id.layout_radar. The later lookups
    // never run, so only the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_device_add;
      ImageView deviceAddImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddImage == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.img_red;
      ImageView redImage = ViewBindings.findChildViewById(rootView, id);
      if (redImage == null) {
        break missingId;
      }

      id = R.id.layout_child;
      FlexboxLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.layout_device_main;
      LinearLayout deviceMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainLayout == null) {
        break missingId;
      }

      id = R.id.layout_family_list;
      LinearLayout familyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyListLayout == null) {
        break missingId;
      }

      id = R.id.layout_radar;
      LinearLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarLayout == null) {
        break missingId;
      }

      // The root itself serves as rootLayout and is not looked up, so there is no null check. The
      // cast throws ClassCastException for a non-RelativeLayout root before any later lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView familyNameText = ViewBindings.findChildViewById(rootView, id);
      if (familyNameText == null) {
        break missingId;
      }

      id = R.id.view_scenery;
      View sceneryView = ViewBindings.findChildViewById(rootView, id);
      if (sceneryView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; this second cast of rootView cannot fail,
      // because the one above already passed.
      return new FragmentHomeBinding((RelativeLayout) rootView, deviceAddImage, messageImage,
          redImage, childLayout, deviceMainLayout, familyListLayout, radarLayout, rootLayout,
          smartRefreshLayout, familyNameText, sceneryView);
    }
    // The full resource name of the failed id goes into the message, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
