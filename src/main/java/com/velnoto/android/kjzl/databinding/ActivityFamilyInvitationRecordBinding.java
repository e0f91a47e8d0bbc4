/*
 * Gives typed access to the root RelativeLayout of the activity_family_invitation_record layout,
 * to two LinearLayouts and a FrameLayout inside it, and to the root again under the name
 * rootLayout. inflate creates a detached tree, optionally adds it to a parent and hands it to
 * bind. bind performs three id lookups and throws if any child is absent.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityFamilyInvitationRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutFamilyInvitationRecord;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout layoutTop;

  public ActivityFamilyInvitationRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutFamilyInvitationRecord,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout layoutTop) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutFamilyInvitationRecord = layoutFamilyInvitationRecord;
    this.rootLayout = rootLayout;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_invitation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInvitationRecordBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.img_back;
      // The lookup's type comes from the variable, so a view with this id but of another class
      // fails with a ClassCastException rather than a break.
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_family_invitation_record;
      LinearLayout layoutFamilyInvitationRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInvitationRecord == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a lookup, so when built here it and rootView are
      // the same object. The cast runs before layout_top is checked, so a root of the wrong class
      // fails at this point first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      return new ActivityFamilyInvitationRecordBinding((RelativeLayout) rootView, imgBack,
          layoutFamilyInvitationRecord, rootLayout, layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
