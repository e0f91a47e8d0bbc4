/*
 * Maps the activity_family_create layout onto typed view fields. inflate creates the view tree and
 * passes its root to bind. bind looks up eight child views by ID in a fixed order, gives up at the
 * first absent one with a NullPointerException naming it, and otherwise constructs the binding.
 * The object keeps only the references it was given, plus the LinearLayout root returned by
 * getRoot.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityFamilyCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutChangeFamilyName;

  @NonNull
  public final LinearLayout layoutHouseAddress;

  @NonNull
  public final LinearLayout layoutTimeZone;

  @NonNull
  public final TextView tvFamilyAddress;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * Assigns the views as given. The non-null guarantee comes from bind, not from this constructor.
   */
  public ActivityFamilyCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutChangeFamilyName,
      @NonNull LinearLayout layoutHouseAddress, @NonNull LinearLayout layoutTimeZone,
      @NonNull TextView tvFamilyAddress, @NonNull TextView tvFamilyName,
      @NonNull TextView tvTimeZone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.layoutChangeFamilyName = layoutChangeFamilyName;
    this.layoutHouseAddress = layoutHouseAddress;
    this.layoutTimeZone = layoutTimeZone;
    this.tvFamilyAddress = tvFamilyAddress;
    this.tvFamilyName = tvFamilyName;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ID in the list that the layout no longer has makes this throw right after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null lookup breaks out of this labeled block, past the return, with id left on the failing
    // ID.
    missingId: {
      // Lookups follow field order, so with both btn_submit and tv_time_zone absent, only
      // btn_submit is reported.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_back;
      // img_back is bound as an ImageView here; another widget class at that ID throws
      // ClassCastException rather than reaching the null check.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_change_family_name;
      LinearLayout layoutChangeFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeFamilyName == null) {
        break missingId;
      }

      id = R.id.layout_house_address;
      LinearLayout layoutHouseAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouseAddress == null) {
        break missingId;
      }

      id = R.id.layout_time_zone;
      LinearLayout layoutTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeZone == null) {
        break missingId;
      }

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

      id = R.id.tv_time_zone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityFamilyCreateBinding((LinearLayout) rootView, btnSubmit, imgBack,
          layoutChangeFamilyName, layoutHouseAddress, layoutTimeZone, tvFamilyAddress,
          tvFamilyName, tvTimeZone);
    }
    // Produces the package:type/entry name, so a missing layout_time_zone gives a message ending
    // in ":id/layout_time_zone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
