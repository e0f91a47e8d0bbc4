/*
 * Holds typed references to the views of the activity_leida_param layout, so callers can reach
 * them without doing their own id lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root that is already inflated. bind resolves twenty-three child views by id in a fixed order and
 * builds the instance only when every one is found. The first missing id stops the lookup with a
 * NullPointerException that names that id. Every field is final and set once in the constructor,
 * so an instance never changes which views it points to.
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
public final class ActivityLeidaParamBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the img_back id. The cast to ImageView happens where bind assigns the lookup
   * result, so the layout must declare that id on an ImageView or binding fails.
   */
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
  public final LinearLayout ganRaoLayout;

  @NonNull
  public final LinearLayout workModeLayout;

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

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView ganRaoAreaText;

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
   * Stores each view exactly as given and checks nothing itself. bind only calls it after all
   * lookups have succeeded, so any other caller must supply non-null views on its own.
   */
  public ActivityLeidaParamBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView switchImage, @NonNull LinearLayout leidaNameLayout,
      @NonNull LinearLayout phoneNumberLayout, @NonNull LinearLayout wifiConnectionLayout,
      @NonNull LinearLayout deviceVersionLayout, @NonNull LinearLayout emergencyContactLayout,
      @NonNull LinearLayout ganRaoLayout, @NonNull LinearLayout workModeLayout,
      @NonNull LinearLayout ignoreDeviceLayout, @NonNull LinearLayout detectionLayout,
      @NonNull LinearLayout cantoneseLayout, @NonNull LinearLayout chineseLayout,
      @NonNull LinearLayout englishLayout, @NonNull LinearLayout organizationLayout,
      @NonNull TextView textView27, @NonNull TextView ganRaoAreaText,
      @NonNull TextView leidaNameText, @NonNull TextView cantoneseText, @NonNull TextView chineseText,
      @NonNull TextView englishText, @NonNull TextView phoneText, @NonNull TextView wifiSsidText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.switchImage = switchImage;
    this.leidaNameLayout = leidaNameLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.wifiConnectionLayout = wifiConnectionLayout;
    this.deviceVersionLayout = deviceVersionLayout;
    this.emergencyContactLayout = emergencyContactLayout;
    this.ganRaoLayout = ganRaoLayout;
    this.workModeLayout = workModeLayout;
    this.ignoreDeviceLayout = ignoreDeviceLayout;
    this.detectionLayout = detectionLayout;
    this.cantoneseLayout = cantoneseLayout;
    this.chineseLayout = chineseLayout;
    this.englishLayout = englishLayout;
    this.organizationLayout = organizationLayout;
    this.textView27 = textView27;
    this.ganRaoAreaText = ganRaoAreaText;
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
  public static ActivityLeidaParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. Parent only supplies layout params to the inflated root,
    // and any attachment is done by the addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_leida_param, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so bind searches a hierarchy that already sits inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id, in the order below, and stops at the first one that is
   * absent.
   */
  @NonNull
  public static ActivityLeidaParamBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break. The code after the
    // block reads it to report which view was missing.
    int id;
    // Any missing view breaks out of this block and skips the return. The block ends in a return,
    // so the code after it runs only on failure.
    missingId: {
      // Each step assigns id before it searches, so id always holds the view currently being
      // looked for. For example, if img_back is found but img_switch is not, id holds
      // R.id.img_switch when the break happens.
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

      // The thirteen LinearLayout rows follow, checked in the same order in which they are passed
      // to the constructor.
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

      id = R.id.layout_gan_rao;
      LinearLayout ganRaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ganRaoLayout == null) {
        break missingId;
      }

      id = R.id.layout_gong_zuo_mo_shi;
      LinearLayout workModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workModeLayout == null) {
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

      id = R.id.layout_zu_zhi;
      LinearLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      // Text views are checked only after all the rows. So if a row and a text view are both
      // missing from the layout, the row is the one reported.
      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.tv_gan_rao_qu_yu;
      TextView ganRaoAreaText = ViewBindings.findChildViewById(rootView, id);
      if (ganRaoAreaText == null) {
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

      // Reached only when all twenty-three lookups succeeded. The cast here requires the layout's
      // top element to be a LinearLayout.
      return new ActivityLeidaParamBinding((LinearLayout) rootView, backImage, switchImage,
          leidaNameLayout, phoneNumberLayout, wifiConnectionLayout, deviceVersionLayout,
          emergencyContactLayout, ganRaoLayout, workModeLayout, ignoreDeviceLayout, detectionLayout,
          cantoneseLayout, chineseLayout, englishLayout, organizationLayout, textView27,
          ganRaoAreaText, leidaNameText, cantoneseText, chineseText, englishText, phoneText,
          wifiSsidText);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example one
    // ending in id/img_switch, which points straight at the entry in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller always gets either a complete binding with no
    // null fields or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
