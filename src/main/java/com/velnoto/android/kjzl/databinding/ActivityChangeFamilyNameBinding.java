/*
 * Binds the activity_change_family_name layout, exposing a submit button, a family name EditText
 * and the imgBack LinearLayout. inflate builds the tree and passes its root to bind. bind looks up
 * the three views in order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityChangeFamilyNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editFamilyName;

  @NonNull
  public final LinearLayout imgBack;

  public ActivityChangeFamilyNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editFamilyName, @NonNull LinearLayout imgBack) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editFamilyName = editFamilyName;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeFamilyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeFamilyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, and parent only provides layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_change_family_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeFamilyNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break anywhere here jumps past the return to the throw. The order is btn_submit,
    // edit_family_name, img_back, so an earlier missing view hides later ones.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_family_name;
      // If the view with this id is not an EditText, the assignment throws ClassCastException
      // rather than reaching the null check.
      EditText editFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (editFamilyName == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChangeFamilyNameBinding((LinearLayout) rootView, btnSubmit, editFamilyName,
          imgBack);
    }
    // Example: if btn_submit is absent, id still holds R.id.btn_submit, so the message names that
    // resource and neither later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
