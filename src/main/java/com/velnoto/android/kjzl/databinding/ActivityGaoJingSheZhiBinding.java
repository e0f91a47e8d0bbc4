/*
 * Binds the views of the activity_gao_jing_she_zhi layout to final typed fields. An inflate
 * overload creates the tree, and bind then resolves every required id in the order written,
 * failing on the first one it cannot find. The lookups are searched under the given root. The
 * finished binding holds only view references and keeps no other state.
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

public final class ActivityGaoJingSheZhiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChangeDeviceVolume;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tvHour;

  /**
   * Resolved from img_back, the same id as imgBack, so both fields hold one view. The same is true
   * of durationLayout and layoutDuration, hourText and tvHour, submitButton and btnSubmit, and
   * switchImage and imgSwitch.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView switchImage;

  public ActivityGaoJingSheZhiBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imageView21, @NonNull ImageView imgBack,
      @NonNull ImageView imgChangeDeviceVolume, @NonNull ImageView imgSwitch,
      @NonNull LinearLayout layoutDuration, @NonNull TextView textView40,
      @NonNull TextView tvHour,
      @NonNull ImageView backImage, @NonNull LinearLayout durationLayout, @NonNull TextView hourText,
      @NonNull Button submitButton, @NonNull ImageView switchImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imageView21 = imageView21;
    this.imgBack = imgBack;
    this.imgChangeDeviceVolume = imgChangeDeviceVolume;
    this.imgSwitch = imgSwitch;
    this.layoutDuration = layoutDuration;
    this.textView40 = textView40;
    this.tvHour = tvHour;
    this.backImage = backImage;
    this.durationLayout = durationLayout;
    this.hourText = hourText;
    this.submitButton = submitButton;
    this.switchImage = switchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityGaoJingSheZhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached tree with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaoJingSheZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent.
    // It also leaves control of attaching to the flag below.
    View root = inflater.inflate(R.layout.activity_gao_jing_she_zhi, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGaoJingSheZhiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The lookups run in a fixed order, so if several ids are absent the error reports only the
    // first. For example, if both btn_submit and tv_hour are missing, the message names
    // btn_submit.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_change_device_volume;
      ImageView imgChangeDeviceVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeDeviceVolume == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      // Reaching this point means all fourteen lookups succeeded. The cast still requires the
      // layout root to be a LinearLayout.
      return new ActivityGaoJingSheZhiBinding((LinearLayout) rootView, btnSubmit, imageView21,
          imgBack, imgChangeDeviceVolume, imgSwitch, layoutDuration, textView40, tvHour, backImage, durationLayout, hourText, submitButton, switchImage);
    }
    // This line is reached only through a break. id then holds the unresolved view, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
