/*
 * Binds the views of the activity_zhuji_wifi_settings layout to typed fields: a Wi-Fi password
 * field, submit and next-step buttons, search images, a toast strip and the name labels. inflate
 * creates the layout and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. Each required child is looked up by id in a fixed order, and the first absent one
 * aborts with a NullPointerException that names it. The finished object only exposes those views.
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

public final class ActivityZhujiWifiSettingsBinding implements ViewBinding {
  /**
   * The layout root. bind casts its argument to LinearLayout to fill this field, and getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText wifiPasswordEdit;

  /**
   * Found under the generic id imageView2.
   */
  @NonNull
  public final ImageView wifiIcon;

  /**
   * Typed as LinearLayout although its id is img_back. The layout must declare a LinearLayout
   * under that id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView inspectedImage;

  @NonNull
  public final ImageView searchBleImage;

  @NonNull
  public final ImageView searchWifiImage;

  @NonNull
  public final ImageView wifiPasswordStateImage;

  @NonNull
  public final LinearLayout connectionWifiLayout;

  @NonNull
  public final LinearLayout inspectedLayout;

  @NonNull
  public final LinearLayout radarGuideLayout;

  @NonNull
  public final LinearLayout toastLayout;

  /**
   * Found under the generic id textView22.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Found under the generic id textView4.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bleNameText;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView passwordTitleText;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView wifiNameText;

  /**
   * Declared as a plain View, so bind accepts any widget type under view_ble_name, and callers get
   * only View methods from it.
   */
  @NonNull
  public final View bleNameView;

  /**
   * Also a plain View, resolved from view_wifi_name.
   */
  @NonNull
  public final View wifiNameView;

  /**
   * Copies each argument into its field with no checks. Only bind ensures that none is null, so
   * direct callers must supply every view in this exact order.
   */
  public ActivityZhujiWifiSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextStepButton, @NonNull Button submitButton,
      @NonNull EditText wifiPasswordEdit, @NonNull ImageView wifiIcon,
      @NonNull LinearLayout backLayout, @NonNull ImageView inspectedImage,
      @NonNull ImageView searchBleImage, @NonNull ImageView searchWifiImage,
      @NonNull ImageView wifiPasswordStateImage, @NonNull LinearLayout connectionWifiLayout,
      @NonNull LinearLayout inspectedLayout, @NonNull LinearLayout radarGuideLayout,
      @NonNull LinearLayout toastLayout, @NonNull TextView headerText,
      @NonNull TextView subtitleText, @NonNull TextView bleNameText, @NonNull TextView guideText,
      @NonNull TextView passwordTitleText, @NonNull TextView toastText,
      @NonNull TextView wifiNameText, @NonNull View bleNameView, @NonNull View wifiNameView) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.submitButton = submitButton;
    this.wifiPasswordEdit = wifiPasswordEdit;
    this.wifiIcon = wifiIcon;
    this.backLayout = backLayout;
    this.inspectedImage = inspectedImage;
    this.searchBleImage = searchBleImage;
    this.searchWifiImage = searchWifiImage;
    this.wifiPasswordStateImage = wifiPasswordStateImage;
    this.connectionWifiLayout = connectionWifiLayout;
    this.inspectedLayout = inspectedLayout;
    this.radarGuideLayout = radarGuideLayout;
    this.toastLayout = toastLayout;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.bleNameText = bleNameText;
    this.guideText = guideText;
    this.passwordTitleText = passwordTitleText;
    this.toastText = toastText;
    this.wifiNameText = wifiNameText;
    this.bleNameView = bleNameView;
    this.wifiNameView = wifiNameView;
  }

  /**
   * Returns the stored root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not applied against any
   * container.
   */
  @NonNull
  public static ActivityZhujiWifiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityZhujiWifiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent. When
    // attaching is requested, the addView below does it explicitly.
    View root = inflater.inflate(R.layout.activity_zhuji_wifi_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of a failure: if layout_toast is missing, every lookup up to
   * layout_leida_caozuo_shuoming succeeds, id holds R.id.layout_toast when the break fires, and
   * the thrown message names that resource.
   */
  @NonNull
  public static ActivityZhujiWifiSettingsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // This label and the String local below share the name missingId; labels live in their own
    // namespace.
    missingId: {
      // Each lookup searches the views beneath rootView and returns the first match for the id, or
      // null.
      id = R.id.btn_next_step;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edit_wifi_password;
      EditText wifiPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEdit == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.img_inspected;
      ImageView inspectedImage = ViewBindings.findChildViewById(rootView, id);
      if (inspectedImage == null) {
        break missingId;
      }

      id = R.id.img_search_ble;
      ImageView searchBleImage = ViewBindings.findChildViewById(rootView, id);
      if (searchBleImage == null) {
        break missingId;
      }

      id = R.id.img_search_wifi;
      ImageView searchWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiImage == null) {
        break missingId;
      }

      id = R.id.img_wifi_psd_state;
      ImageView wifiPasswordStateImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordStateImage == null) {
        break missingId;
      }

      id = R.id.layout_connection_wifi;
      LinearLayout connectionWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionWifiLayout == null) {
        break missingId;
      }

      id = R.id.layout_inspected;
      LinearLayout inspectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectedLayout == null) {
        break missingId;
      }

      id = R.id.layout_leida_caozuo_shuoming;
      LinearLayout radarGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarGuideLayout == null) {
        break missingId;
      }

      id = R.id.layout_toast;
      LinearLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_ble_name;
      TextView bleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bleNameText == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView passwordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleText == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView wifiNameText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameText == null) {
        break missingId;
      }

      id = R.id.view_ble_name;
      View bleNameView = ViewBindings.findChildViewById(rootView, id);
      if (bleNameView == null) {
        break missingId;
      }

      id = R.id.view_wifi_name;
      View wifiNameView = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameView == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActivityZhujiWifiSettingsBinding((LinearLayout) rootView, nextStepButton,
          submitButton, wifiPasswordEdit, wifiIcon, backLayout, inspectedImage, searchBleImage,
          searchWifiImage, wifiPasswordStateImage, connectionWifiLayout, inspectedLayout,
          radarGuideLayout, toastLayout, headerText, subtitleText, bleNameText, guideText,
          passwordTitleText, toastText, wifiNameText, bleNameView, wifiNameView);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName gives
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
