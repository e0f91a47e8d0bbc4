/*
 * Binds the fragment_call layout: inflate builds the RelativeLayout tree, and bind finds the
 * img_device_add, img_message and img_red images, the layout_family_list container, the
 * recycler_view_guardian list, the tv_family_name text and a plain view_scenery View. root and
 * rootCopy are not searched for; both are the cast root, so they and rootView hold one object.
 * bind throws rather than return a holder that has an absent child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeviceAdd;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgRed;

  @NonNull
  public final LinearLayout layoutFamilyList;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerViewGuardian;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final View viewScenery;

  @NonNull
  public final RelativeLayout rootCopy;

  /**
   * Stores all ten references as given; it does not check that root and rootCopy match rootView,
   * which bind arranges.
   */
  public FragmentCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDeviceAdd,
      @NonNull ImageView imgMessage, @NonNull ImageView imgRed,
      @NonNull LinearLayout layoutFamilyList, @NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerViewGuardian, @NonNull TextView tvFamilyName,
      @NonNull View viewScenery,
      @NonNull RelativeLayout rootCopy) {
    this.rootView = rootView;
    this.imgDeviceAdd = imgDeviceAdd;
    this.imgMessage = imgMessage;
    this.imgRed = imgRed;
    this.layoutFamilyList = layoutFamilyList;
    this.root = root;
    this.recyclerViewGuardian = recyclerViewGuardian;
    this.tvFamilyName = tvFamilyName;
    this.viewScenery = viewScenery;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached yields the layout's own root for bind; attaching is then done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id changes before each search, in field order. If img_message is absent, img_red and every
    // later view go unsearched and the message names img_message.
    missingId: {
      id = R.id.img_device_add;
      ImageView imgDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceAdd == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_red;
      ImageView imgRed = ViewBindings.findChildViewById(rootView, id);
      if (imgRed == null) {
        break missingId;
      }

      id = R.id.layout_family_list;
      LinearLayout layoutFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyList == null) {
        break missingId;
      }

      // This is not a lookup, so it cannot trigger the missing-id path; the cast throws
      // ClassCastException when the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.recycler_view_guardian;
      RecyclerView recyclerViewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuardian == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.view_scenery;
      // Kept as a plain View, so any view class with this id satisfies the lookup; only absence
      // breaks out.
      View viewScenery = ViewBindings.findChildViewById(rootView, id);
      if (viewScenery == null) {
        break missingId;
      }

      // A second reference to the same root, stored in rootCopy.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      return new FragmentCallBinding((RelativeLayout) rootView, imgDeviceAdd, imgMessage, imgRed,
          layoutFamilyList, root, recyclerViewGuardian, tvFamilyName, viewScenery, rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
