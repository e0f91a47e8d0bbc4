/*
 * Gives typed access to the views of the activity_emergency_contact layout. The two inflate
 * overloads create the view tree and pass its root to bind. bind looks up fifteen child views by
 * ID in a fixed order and only builds the binding when every one is present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. The resulting object just holds
 * those references together with the LinearLayout root returned by getRoot.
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

public final class ActivityEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final LinearLayout imgBack;

  /**
   * Distinct from layoutContainerCallOne: the two come from different IDs,
   * layout_call_one_container and layout_container_call_one, and bind requires both. The same
   * holds for the call-two and SOS pairs.
   */
  @NonNull
  public final LinearLayout layoutCallOneContainer;

  @NonNull
  public final LinearLayout layoutCallTwoContainer;

  @NonNull
  public final LinearLayout layoutContainerCallOne;

  @NonNull
  public final LinearLayout layoutContainerCallTwo;

  @NonNull
  public final LinearLayout layoutContainerSos;

  @NonNull
  public final LinearLayout layoutSosContainer;

  @NonNull
  public final TextView tvCallOneAdd;

  @NonNull
  public final TextView tvCallOneType;

  @NonNull
  public final TextView tvCallTwoAdd;

  @NonNull
  public final TextView tvCallTwoType;

  @NonNull
  public final TextView tvSosAdd;

  @NonNull
  public final TextView tvSosType;

  /**
   * Assigns the references as given without checking them; bind is the path that guarantees each
   * one is non-null.
   */
  public ActivityEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView imageView23, @NonNull LinearLayout imgBack,
      @NonNull LinearLayout layoutCallOneContainer, @NonNull LinearLayout layoutCallTwoContainer,
      @NonNull LinearLayout layoutContainerCallOne, @NonNull LinearLayout layoutContainerCallTwo,
      @NonNull LinearLayout layoutContainerSos, @NonNull LinearLayout layoutSosContainer,
      @NonNull TextView tvCallOneAdd, @NonNull TextView tvCallOneType,
      @NonNull TextView tvCallTwoAdd, @NonNull TextView tvCallTwoType, @NonNull TextView tvSosAdd,
      @NonNull TextView tvSosType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imageView23 = imageView23;
    this.imgBack = imgBack;
    this.layoutCallOneContainer = layoutCallOneContainer;
    this.layoutCallTwoContainer = layoutCallTwoContainer;
    this.layoutContainerCallOne = layoutContainerCallOne;
    this.layoutContainerCallTwo = layoutContainerCallTwo;
    this.layoutContainerSos = layoutContainerSos;
    this.layoutSosContainer = layoutSosContainer;
    this.tvCallOneAdd = tvCallOneAdd;
    this.tvCallOneType = tvCallOneType;
    this.tvCallTwoAdd = tvCallTwoAdd;
    this.tvCallTwoType = tvCallTwoType;
    this.tvSosAdd = tvSosAdd;
    this.tvSosType = tvSosType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attachToRoot is always false here.
    // The optional addView below then attaches the root, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated root, so an ID removed from the layout file fails here at
    // runtime rather than at build time.
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, leaving id on
    // the ID that returned null.
    missingId: {
      // Order matters for reporting: if btn_submit and tv_sos_type are both absent, the message
      // names btn_submit, because it is checked first and the search stops there.
      id = R.id.btn_submit;
      // findChildViewById looks among rootView's descendants and casts to the declared type. A
      // widget of a different class at btn_submit therefore throws ClassCastException instead of
      // reaching the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_call_one_container;
      LinearLayout layoutCallOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallOneContainer == null) {
        break missingId;
      }

      id = R.id.layout_call_two_container;
      LinearLayout layoutCallTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallTwoContainer == null) {
        break missingId;
      }

      id = R.id.layout_container_call_one;
      LinearLayout layoutContainerCallOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerCallOne == null) {
        break missingId;
      }

      id = R.id.layout_container_call_two;
      LinearLayout layoutContainerCallTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerCallTwo == null) {
        break missingId;
      }

      id = R.id.layout_container_sos;
      LinearLayout layoutContainerSos = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSos == null) {
        break missingId;
      }

      id = R.id.layout_sos_container;
      LinearLayout layoutSosContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosContainer == null) {
        break missingId;
      }

      id = R.id.tv_call_one_add;
      TextView tvCallOneAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOneAdd == null) {
        break missingId;
      }

      id = R.id.tv_call_one_type;
      TextView tvCallOneType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOneType == null) {
        break missingId;
      }

      id = R.id.tv_call_two_add;
      TextView tvCallTwoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTwoAdd == null) {
        break missingId;
      }

      id = R.id.tv_call_two_type;
      TextView tvCallTwoType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTwoType == null) {
        break missingId;
      }

      id = R.id.tv_sos_add;
      TextView tvSosAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSosAdd == null) {
        break missingId;
      }

      id = R.id.tv_sos_type;
      TextView tvSosType = ViewBindings.findChildViewById(rootView, id);
      if (tvSosType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast makes a non-LinearLayout root
      // fail with ClassCastException.
      return new ActivityEmergencyContactBinding((LinearLayout) rootView, btnSubmit, imageView23,
          imgBack, layoutCallOneContainer, layoutCallTwoContainer, layoutContainerCallOne,
          layoutContainerCallTwo, layoutContainerSos, layoutSosContainer, tvCallOneAdd,
          tvCallOneType, tvCallTwoAdd, tvCallTwoType, tvSosAdd, tvSosType);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_sos_add gives a message
    // ending in ":id/tv_sos_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
