/*
 * Gives typed access to the views of the activity_me_info layout, among them a Button, an
 * EditText, a Spinner and two TextViews. inflate builds the tree and passes it to bind, which
 * resolves six children by id, stops at the first one missing, and wraps them with the
 * LinearLayout root. getRoot returns that root.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityMeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText medicalHistoryEdit;

  @NonNull
  public final Spinner spinnerAreaCode;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView titleTv;

  /**
   * Accepts views that are already resolved and does not check them; use bind or inflate to get
   * the lookups.
   */
  public ActivityMeInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull Button button, @NonNull EditText medicalHistoryEdit,
      @NonNull Spinner spinnerAreaCode, @NonNull TextView textView16, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.button = button;
    this.medicalHistoryEdit = medicalHistoryEdit;
    this.spinnerAreaCode = spinnerAreaCode;
    this.textView16 = textView16;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only provides layout params; the root is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_me_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when the block is left by break it names the view that
    // was being sought.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.medical_history_edit;
      EditText medicalHistoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryEdit == null) {
        break missingId;
      }

      // If spinner_area_code is missing, for instance, the block breaks out here after
      // back_layout, button and medical_history_edit were found, and textView16 and title_tv are
      // never looked up.
      id = R.id.spinner_area_code;
      Spinner spinnerAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAreaCode == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityMeInfoBinding((LinearLayout) rootView, backLayout, button,
          medicalHistoryEdit, spinnerAreaCode, textView16, titleTv);
    }
    // Resolves the id to its resource name so the thrown message shows a name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
