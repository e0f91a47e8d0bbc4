/*
 * Binds the views of the activity_leida_sleep_param layout to final, typed fields, so callers can
 * use them without looking them up by id. The inflate overloads inflate that layout, optionally
 * add the root to a parent, and then delegate to bind, which can also be called directly on an
 * already inflated root. bind resolves twenty-two required children, starting with imageView4 and
 * then the back and switch images, in a fixed order. It stops with a NullPointerException naming
 * the first id it cannot find. Its work-mode row comes from the layout_work_mode_config id, and it
 * has no interference-area row or text.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * A view binding for a layout file.
 */
public final class ActivityLeidaSleepParamBinding implements ViewBinding {
  /**
   * Top of the layout. It holds the same object passed to bind, cast to LinearLayout, and it is
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first in bind. So when several views are missing, a missing imageView4 is the one
   * the exception names.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final LinearLayout leidaNameLayout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final LinearLayout wifiConnectionLayout;

  @NonNull
  public final LinearLayout deviceVersionLayout;

  @NonNull
  public final LinearLayout emergencyContactLayout;

  @NonNull
  public final LinearLayout ignoreDeviceLayout;

  @NonNull
  public final LinearLayout detectionLayout;

  @NonNull
  public final LinearLayout cantoneseLayout;

  @NonNull
  public final LinearLayout chineseLayout;

  @NonNull
  public final LinearLayout englishLayout;

  /**
   * Filled from layout_work_mode_config. It is listed after the language rows here, matching where
   * bind looks it up.
   */
  @NonNull
  public final LinearLayout workModeLayout;

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView leidaNameText;

  @NonNull
  public final TextView cantoneseText;

  @NonNull
  public final TextView chineseText;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView wifiSsidText;

  /**
   * Assigns each argument to the field of the same name without validating it. The argument order
   * must match the call at the end of bind, because neighbouring parameters share types and a swap
   * would compile without error.
   */
  public ActivityLeidaSleepParamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView4, @NonNull ImageView backImage, @NonNull ImageView switchImage,
      @NonNull LinearLayout leidaNameLayout, @NonNull LinearLayout phoneNumberLayout,
      @NonNull LinearLayout wifiConnectionLayout, @NonNull LinearLayout deviceVersionLayout,
      @NonNull LinearLayout emergencyContactLayout, @NonNull LinearLayout ignoreDeviceLayout,
      @NonNull LinearLayout detectionLayout, @NonNull LinearLayout cantoneseLayout,
      @NonNull LinearLayout chineseLayout, @NonNull LinearLayout englishLayout,
      @NonNull LinearLayout workModeLayout, @NonNull LinearLayout organizationLayout,
      @NonNull TextView textView27, @NonNull TextView leidaNameText,
      @NonNull TextView cantoneseText, @NonNull TextView chineseText, @NonNull TextView englishText,
      @NonNull TextView phoneText, @NonNull TextView wifiSsidText) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.backImage = backImage;
    this.switchImage = switchImage;
    this.leidaNameLayout = leidaNameLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.wifiConnectionLayout = wifiConnectionLayout;
    this.deviceVersionLayout = deviceVersionLayout;
    this.emergencyContactLayout = emergencyContactLayout;
    this.ignoreDeviceLayout = ignoreDeviceLayout;
    this.detectionLayout = detectionLayout;
    this.cantoneseLayout = cantoneseLayout;
    this.chineseLayout = chineseLayout;
    this.englishLayout = englishLayout;
    this.workModeLayout = workModeLayout;
    this.organizationLayout = organizationLayout;
    this.textView27 = textView27;
    this.leidaNameText = leidaNameText;
    this.cantoneseText = cantoneseText;
    this.chineseText = chineseText;
    this.englishText = englishText;
    this.phoneText = phoneText;
    this.wifiSsidText = wifiSsidText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaSleepParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaSleepParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. The parent still shapes the root's
    // layout params, and the actual attachment is the addView call below.
    View root = inflater.inflate(R.layout.activity_leida_sleep_param, parent, false);
    // addView runs only when asked for, and it needs a non-null parent. Binding then happens on a
    // root that may already be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids one by one and builds the binding only after every lookup returns a
   * view. A null lookup result jumps to the error path after the labeled block.
   */
  @NonNull
  public static ActivityLeidaSleepParamBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it lives outside the block, the error path
    // can read whichever id caused the break.
    int id;
    // The block always ends in a return, so execution only falls through to the statements after
    // it through one of the breaks.
    missingId: {
      // id is assigned before each search. For example, if imageView4 and img_back exist but
      // img_switch does not, the break leaves id equal to R.id.img_switch.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.layout_change_leida_name;
      LinearLayout leidaNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (leidaNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_phone_number;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.layout_connection_wifi;
      LinearLayout wifiConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnectionLayout == null) {
        break missingId;
      }

      id = R.id.layout_device_version;
      LinearLayout deviceVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionLayout == null) {
        break missingId;
      }

      id = R.id.layout_emergency_contact;
      LinearLayout emergencyContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactLayout == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_device;
      LinearLayout ignoreDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDeviceLayout == null) {
        break missingId;
      }

      id = R.id.layout_jian_ce;
      LinearLayout detectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectionLayout == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_cantonese;
      LinearLayout cantoneseLayout = ViewBindings.findChildViewById(rootView, id);
      if (cantoneseLayout == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_cn;
      LinearLayout chineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseLayout == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_en;
      LinearLayout englishLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishLayout == null) {
        break missingId;
      }

      // Unlike the other rows, this one is found through layout_work_mode_config and stored as
      // workModeLayout.
      id = R.id.layout_work_mode_config;
      LinearLayout workModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workModeLayout == null) {
        break missingId;
      }

      id = R.id.layout_zu_zhi;
      LinearLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      // The text views are searched last, so a missing row is always reported before any missing
      // text view.
      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.tv_leida_name;
      TextView leidaNameText = ViewBindings.findChildViewById(rootView, id);
      if (leidaNameText == null) {
        break missingId;
      }

      id = R.id.tv_multi_language_cantonese;
      TextView cantoneseText = ViewBindings.findChildViewById(rootView, id);
      if (cantoneseText == null) {
        break missingId;
      }

      id = R.id.tv_multi_language_cn;
      TextView chineseText = ViewBindings.findChildViewById(rootView, id);
      if (chineseText == null) {
        break missingId;
      }

      id = R.id.tv_multi_language_en;
      TextView englishText = ViewBindings.findChildViewById(rootView, id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid;
      TextView wifiSsidText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidText == null) {
        break missingId;
      }

      // Runs only after all twenty-two views were found. The LinearLayout cast requires the
      // layout's top element to have that type.
      return new ActivityLeidaSleepParamBinding((LinearLayout) rootView, imageView4, backImage,
          switchImage, leidaNameLayout, phoneNumberLayout, wifiConnectionLayout, deviceVersionLayout,
          emergencyContactLayout, ignoreDeviceLayout, detectionLayout, cantoneseLayout, chineseLayout,
          englishLayout, workModeLayout, organizationLayout, textView27, leidaNameText,
          cantoneseText, chineseText, englishText, phoneText, wifiSsidText);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the message
    // names the exact view missing from the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
