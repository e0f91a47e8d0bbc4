/*
 * Binds the list_emergency_contact layout to typed, final fields. inflate builds the tree and
 * passes its root to bind. bind looks up four children by id and reuses the root itself as
 * rootLayout. It then returns a binding, or throws a NullPointerException naming the first id it
 * could not find. The root must be a RelativeLayout, and through bind, rootView and rootLayout end
 * up as the same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The lookup goes into a CircleImageView local, so a view with this id of another class fails
   * with ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Stores the six references as given and does not check that rootView and rootLayout are the
   * same view.
   */
  public ListEmergencyContactBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImage, @NonNull ImageView checkedImage,
      @NonNull RelativeLayout rootLayout, @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.checkedImage = checkedImage;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, while attaching happens only below when
    // requested.
    View root = inflater.inflate(R.layout.list_emergency_contact, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmergencyContactBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it on the failed one; if img_checked is
    // missing, head_civ succeeds, id stays R.id.img_checked, and the cast and the two text lookups
    // never run.
    int id;
    missingId: {
      id = R.id.head_civ;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      // The root is reused as rootLayout without a lookup or null check; a non-RelativeLayout root
      // throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; this cast repeats the one above and cannot
      // fail at this point.
      return new ListEmergencyContactBinding((RelativeLayout) rootView, headImage, checkedImage,
          rootLayout, nameText, phoneText);
    }
    // The full resource name of the failed id is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
