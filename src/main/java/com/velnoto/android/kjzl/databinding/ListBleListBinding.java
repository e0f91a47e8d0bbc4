/*
 * Binds the list_ble_list layout's root and its two children to typed, final fields. inflate
 * builds the tree and passes its root to bind. bind finds the image and the name text by id, then
 * returns a binding or throws a NullPointerException naming the first id it could not find. The
 * root must be a RelativeLayout.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ListBleListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bleImage;

  @NonNull
  public final TextView bleNameText;

  public ListBleListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bleImage,
      @NonNull TextView bleNameText) {
    this.rootView = rootView;
    this.bleImage = bleImage;
    this.bleNameText = bleNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.list_ble_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBleListBinding bind(@NonNull View rootView) {
    // id is set before each lookup; if img_ble is found but tv_ble_name is not, the break leaves
    // id as R.id.tv_ble_name for the message.
    int id;
    missingId: {
      id = R.id.img_ble;
      ImageView bleImage = ViewBindings.findChildViewById(rootView, id);
      if (bleImage == null) {
        break missingId;
      }

      id = R.id.tv_ble_name;
      TextView bleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bleNameText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException for a root that
      // is not a RelativeLayout.
      return new ListBleListBinding((RelativeLayout) rootView, bleImage, bleNameText);
    }
    // getResourceName converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
