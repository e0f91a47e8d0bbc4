/*
 * Exposes the root LinearLayout of the activity_family_member_info layout and seven views inside
 * it: a CircleImageView from the hdodenhof library, two LinearLayouts and four TextViews. bind
 * looks them up in field order and returns an instance only when all seven exist. inflate just
 * creates the tree, attaches it when asked and delegates to bind. The fields are public and final,
 * so callers read them directly and cannot replace them.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFamilyMemberInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  public ActivityFamilyMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headImage, @NonNull LinearLayout imgBack,
      @NonNull LinearLayout layoutDelete, @NonNull TextView tvEmail, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.imgBack = imgBack;
    this.layoutDelete = layoutDelete;
    this.tvEmail = tvEmail;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller has to add getRoot to a
    // parent or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberInfoBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      // The field headImage is bound from the id head_civ. Because the expected type is
      // CircleImageView, a plain ImageView under this id would fail the implicit cast.
      id = R.id.head_civ;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      // tvEmail is filled from the id tv_emial, spelled as it stands here.
      id = R.id.tv_emial;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only after seven non-null lookups; the root cast needs a LinearLayout root.
      return new ActivityFamilyMemberInfoBinding((LinearLayout) rootView, headImage, imgBack,
          layoutDelete, tvEmail, tvNickName, tvPhone, tvRole);
    }
    // For example, if tv_phone is absent, the break leaves id at R.id.tv_phone, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
