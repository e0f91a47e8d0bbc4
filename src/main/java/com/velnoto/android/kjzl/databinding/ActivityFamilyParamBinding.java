/*
 * Maps the activity_family_param layout onto typed fields: its root LinearLayout plus fifteen
 * views inside it, eleven LinearLayouts and four TextViews. inflate produces the root view,
 * attaches it to a parent only on request, and passes it to bind. bind fetches each child by id in
 * the order the fields are declared and constructs the binding once the fifteenth lookup succeeds.
 * Any missing child aborts the whole bind, so bind yields either every field set or an exception,
 * never a partial binding.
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

public final class ActivityFamilyParamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutChangeFamilyName;

  @NonNull
  public final LinearLayout layoutFamilyInvitationRecord;

  @NonNull
  public final LinearLayout layoutFamilyQuanXian;

  @NonNull
  public final LinearLayout layoutFamilyUsers;

  @NonNull
  public final LinearLayout layoutHouseAddress;

  @NonNull
  public final LinearLayout layoutIgnoreThisFamily;

  @NonNull
  public final LinearLayout layoutQuitThisFamily;

  @NonNull
  public final LinearLayout layoutShape;

  @NonNull
  public final LinearLayout layoutSheQuLianXiRen;

  @NonNull
  public final LinearLayout layoutTimeZone;

  @NonNull
  public final TextView tvFamilyAddress;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvSheQuRenShu;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * Takes the root plus all fifteen children in field order and stores them as given. The call in
   * bind must match this order, and because eleven of the arguments share the LinearLayout type,
   * the compiler would not catch a swapped pair.
   */
  public ActivityFamilyParamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutChangeFamilyName,
      @NonNull LinearLayout layoutFamilyInvitationRecord,
      @NonNull LinearLayout layoutFamilyQuanXian, @NonNull LinearLayout layoutFamilyUsers,
      @NonNull LinearLayout layoutHouseAddress, @NonNull LinearLayout layoutIgnoreThisFamily,
      @NonNull LinearLayout layoutQuitThisFamily, @NonNull LinearLayout layoutShape,
      @NonNull LinearLayout layoutSheQuLianXiRen, @NonNull LinearLayout layoutTimeZone,
      @NonNull TextView tvFamilyAddress, @NonNull TextView tvFamilyName,
      @NonNull TextView tvSheQuRenShu, @NonNull TextView tvTimeZone) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutChangeFamilyName = layoutChangeFamilyName;
    this.layoutFamilyInvitationRecord = layoutFamilyInvitationRecord;
    this.layoutFamilyQuanXian = layoutFamilyQuanXian;
    this.layoutFamilyUsers = layoutFamilyUsers;
    this.layoutHouseAddress = layoutHouseAddress;
    this.layoutIgnoreThisFamily = layoutIgnoreThisFamily;
    this.layoutQuitThisFamily = layoutQuitThisFamily;
    this.layoutShape = layoutShape;
    this.layoutSheQuLianXiRen = layoutSheQuLianXiRen;
    this.layoutTimeZone = layoutTimeZone;
    this.tvFamilyAddress = tvFamilyAddress;
    this.tvFamilyName = tvFamilyName;
    this.tvSheQuRenShu = tvSheQuRenShu;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFamilyParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is never attached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the inflater returns the
    // inflated root rather than parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_family_param, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyParamBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the earliest missing id is
      // reported. If both layout_shape and tv_time_zone were absent, the message would name
      // layout_shape.
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_change_family_name;
      LinearLayout layoutChangeFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeFamilyName == null) {
        break missingId;
      }

      id = R.id.layout_family_invitation_record;
      LinearLayout layoutFamilyInvitationRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInvitationRecord == null) {
        break missingId;
      }

      id = R.id.layout_family_quan_xian;
      LinearLayout layoutFamilyQuanXian = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyQuanXian == null) {
        break missingId;
      }

      id = R.id.layout_family_users;
      LinearLayout layoutFamilyUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyUsers == null) {
        break missingId;
      }

      id = R.id.layout_house_address;
      LinearLayout layoutHouseAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouseAddress == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_family;
      LinearLayout layoutIgnoreThisFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutIgnoreThisFamily == null) {
        break missingId;
      }

      id = R.id.layout_quit_this_family;
      LinearLayout layoutQuitThisFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuitThisFamily == null) {
        break missingId;
      }

      id = R.id.layout_shape;
      LinearLayout layoutShape = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape == null) {
        break missingId;
      }

      id = R.id.layout_she_qu_lian_xi_ren;
      LinearLayout layoutSheQuLianXiRen = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheQuLianXiRen == null) {
        break missingId;
      }

      id = R.id.layout_time_zone;
      LinearLayout layoutTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeZone == null) {
        break missingId;
      }

      // From here the lookups expect TextView, so a view of another class under one of these four
      // ids fails with a ClassCastException instead of the missing-view exception.
      id = R.id.tv_family_address;
      TextView tvFamilyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAddress == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_she_qu_ren_shu;
      TextView tvSheQuRenShu = ViewBindings.findChildViewById(rootView, id);
      if (tvSheQuRenShu == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; swapping two LinearLayout arguments
      // would compile but bind the wrong views.
      return new ActivityFamilyParamBinding((LinearLayout) rootView, imgBack,
          layoutChangeFamilyName, layoutFamilyInvitationRecord, layoutFamilyQuanXian,
          layoutFamilyUsers, layoutHouseAddress, layoutIgnoreThisFamily, layoutQuitThisFamily,
          layoutShape, layoutSheQuLianXiRen, layoutTimeZone, tvFamilyAddress, tvFamilyName,
          tvSheQuRenShu, tvTimeZone);
    }
    // The message uses the full resource name rather than the integer, and NullPointerException is
    // the type callers see for any missing child in this bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
