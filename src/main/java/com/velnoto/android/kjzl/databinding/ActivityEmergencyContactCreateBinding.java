/*
 * Exposes the views of the activity_emergency_contact_create layout as typed final fields. inflate
 * creates the tree and passes its root to bind. bind finds eight child views by ID, stops at the
 * first absent one with a NullPointerException carrying its resource name, and otherwise hands
 * them all, with the root, to the constructor. getRoot returns that LinearLayout root.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEmergencyContactCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editFamilyName;

  @NonNull
  public final EditText editPhoneNumber;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the head_civ element must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView headCiv;

  /**
   * Here img_back is bound as an ImageView, whereas other layouts in this package bind the same ID
   * as a LinearLayout. Each binding checks only the type in its own layout.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout layoutAreaCode;

  @NonNull
  public final TextView tvAreaCodeTitle;

  /**
   * Stores the references unchecked; callers that bypass bind must supply non-null views
   * themselves.
   */
  public ActivityEmergencyContactCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editFamilyName, @NonNull EditText editPhoneNumber,
      @NonNull CircleImageView headCiv, @NonNull ImageView imgBack, @NonNull ImageView imgSelected,
      @NonNull LinearLayout layoutAreaCode, @NonNull TextView tvAreaCodeTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editFamilyName = editFamilyName;
    this.editPhoneNumber = editPhoneNumber;
    this.headCiv = headCiv;
    this.imgBack = imgBack;
    this.imgSelected = imgSelected;
    this.layoutAreaCode = layoutAreaCode;
    this.tvAreaCodeTitle = tvAreaCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes the root's layout params. The
    // addView below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emergency_contact_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, the error path can report exactly
      // which view was missing.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_family_name;
      EditText editFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (editFamilyName == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.head_civ;
      CircleImageView headCiv = ViewBindings.findChildViewById(rootView, id);
      if (headCiv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code_title;
      TextView tvAreaCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeTitle == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the cast needs a LinearLayout at the top of the
      // layout.
      return new ActivityEmergencyContactCreateBinding((LinearLayout) rootView, btnSubmit,
          editFamilyName, editPhoneNumber, headCiv, imgBack, imgSelected, layoutAreaCode,
          tvAreaCodeTitle);
    }
    // With head_civ missing, for example, the thrown message ends in ":id/head_civ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
