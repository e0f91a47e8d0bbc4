/*
 * Holds typed references to the views of the list_family_member layout, found once so callers need
 * not look them up again. inflate builds the view tree without attaching it, optionally adds it to
 * the parent, then hands it to bind. bind looks up each child by id and throws if any is absent.
 * Several fields share a view: headCiv and headImage both come from head_civ, tvName and nameText
 * from tv_name, tvPhone and phoneText from tv_phone, and rlParent is the root itself.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListFamilyMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headCiv;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  public ListFamilyMemberBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView headCiv,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull CircleImageView headImage, @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.headCiv = headCiv;
    this.rlParent = rlParent;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.headImage = headImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens in addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFamilyMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still names the
    // view that was not found.
    missingId: {
      id = R.id.head_civ;
      CircleImageView headCiv = ViewBindings.findChildViewById(rootView, id);
      if (headCiv == null) {
        break missingId;
      }

      // rlParent is not a child lookup but the root cast to RelativeLayout; a root of any other
      // type throws ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.head_civ;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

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

      return new ListFamilyMemberBinding((RelativeLayout) rootView, headCiv, rlParent, tvName,
          tvPhone, headImage, nameText, phoneText);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/tv_phone, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
