/*
 * Gives typed access to the views of the list_site layout. inflate creates the tree unattached,
 * optionally adds it to parent, and calls bind. bind finds img_selected, tv_address and tv_name by
 * id and throws, naming the first missing one; otherwise it builds the binding. Both llContainer
 * and container are the root LinearLayout itself. The id pairs mean addressText equals tvAddress,
 * nameText equals tvName and selectedImage equals imgSelected.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ListSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectedImage;

  public ListSiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelected,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView addressText, @NonNull LinearLayout container, @NonNull TextView nameText,
      @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.llContainer = llContainer;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.addressText = addressText;
    this.container = container;
    this.nameText = nameText;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without attaching;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets any null lookup break straight to the throw, with id naming the view
    // that was missing.
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // container is a second cast of the same root, so it is identical to llContainer and
      // rootView.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      return new ListSiteBinding((LinearLayout) rootView, imgSelected, llContainer, tvAddress,
          tvName, addressText, container, nameText, selectedImage);
    }
    // Example: a list_site layout without tv_address breaks at the first tv_address lookup, and
    // the message ends with id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
