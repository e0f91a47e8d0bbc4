/*
 * Holds typed references to the views of the activity_zhu_ji_wifi_ble layout so callers don't need
 * repeated findViewById calls. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind looks up every required child by id, stops at the first one that is absent,
 * and otherwise hands all the found views to the constructor. Sixteen of the fields are second
 * names for views already held by another field, because bind looks up those ids twice, so a
 * change made through either name affects the same view. getRoot returns the LinearLayout at the
 * top of the tree, which is the view to show on screen.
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

public final class ActivityZhuJiWifiBleBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so a layout whose
   * root has another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageView2;

  /**
   * Despite its name this is a LinearLayout. bind fills it and backLayout from the same id,
   * img_back.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgInspected;

  @NonNull
  public final ImageView imgSearchBle;

  @NonNull
  public final ImageView imgSearchWifi;

  @NonNull
  public final ImageView imgWifiPsdState;

  @NonNull
  public final LinearLayout layoutConnectionWifi;

  @NonNull
  public final LinearLayout layoutInspected;

  @NonNull
  public final LinearLayout layoutLeidaCaozuoShuoming;

  @NonNull
  public final LinearLayout layoutToast;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvBleName;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvWifiName;

  /**
   * From here on, each field repeats an earlier one because bind looks it up by an id it already
   * used. For example, backLayout and imgBack are the same object, so a listener set through one
   * is also seen through the other.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView bleNameText;

  @NonNull
  public final LinearLayout connectionWifiLayout;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ImageView inspectedImage;

  @NonNull
  public final LinearLayout inspectedLayout;

  /**
   * Same view as layoutLeidaCaozuoShuoming; both are read from the id
   * layout_leida_caozuo_shuoming.
   */
  @NonNull
  public final LinearLayout instructionLayout;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final ImageView searchBleImage;

  @NonNull
  public final ImageView searchWifiImage;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView wifiNameText;

  /**
   * Same view as editWifiPassword, so text typed into it reads back identically through either
   * field.
   */
  @NonNull
  public final EditText wifiPasswordEdit;

  @NonNull
  public final ImageView wifiPsdStateImage;

  public ActivityZhuJiWifiBleBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextStep,
      @NonNull Button btnSubmit, @NonNull EditText editWifiPassword,
      @NonNull ImageView imageView2, @NonNull LinearLayout imgBack,
      @NonNull ImageView imgInspected, @NonNull ImageView imgSearchBle,
      @NonNull ImageView imgSearchWifi, @NonNull ImageView imgWifiPsdState,
      @NonNull LinearLayout layoutConnectionWifi, @NonNull LinearLayout layoutInspected,
      @NonNull LinearLayout layoutLeidaCaozuoShuoming, @NonNull LinearLayout layoutToast,
      @NonNull TextView textView22, @NonNull TextView textView4, @NonNull TextView tvBleName,
      @NonNull TextView tvGuide, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvToast, @NonNull TextView tvWifiName,
      @NonNull LinearLayout backLayout, @NonNull TextView bleNameText,
      @NonNull LinearLayout connectionWifiLayout, @NonNull TextView guideText,
      @NonNull ImageView inspectedImage, @NonNull LinearLayout inspectedLayout,
      @NonNull LinearLayout instructionLayout, @NonNull Button nextStepButton,
      @NonNull ImageView searchBleImage, @NonNull ImageView searchWifiImage,
      @NonNull Button submitButton, @NonNull LinearLayout toastLayout, @NonNull TextView toastText,
      @NonNull TextView wifiNameText, @NonNull EditText wifiPasswordEdit,
      @NonNull ImageView wifiPsdStateImage) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnSubmit = btnSubmit;
    this.editWifiPassword = editWifiPassword;
    this.imageView2 = imageView2;
    this.imgBack = imgBack;
    this.imgInspected = imgInspected;
    this.imgSearchBle = imgSearchBle;
    this.imgSearchWifi = imgSearchWifi;
    this.imgWifiPsdState = imgWifiPsdState;
    this.layoutConnectionWifi = layoutConnectionWifi;
    this.layoutInspected = layoutInspected;
    this.layoutLeidaCaozuoShuoming = layoutLeidaCaozuoShuoming;
    this.layoutToast = layoutToast;
    this.textView22 = textView22;
    this.textView4 = textView4;
    this.tvBleName = tvBleName;
    this.tvGuide = tvGuide;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvToast = tvToast;
    this.tvWifiName = tvWifiName;
    this.backLayout = backLayout;
    this.bleNameText = bleNameText;
    this.connectionWifiLayout = connectionWifiLayout;
    this.guideText = guideText;
    this.inspectedImage = inspectedImage;
    this.inspectedLayout = inspectedLayout;
    this.instructionLayout = instructionLayout;
    this.nextStepButton = nextStepButton;
    this.searchBleImage = searchBleImage;
    this.searchWifiImage = searchWifiImage;
    this.submitButton = submitButton;
    this.toastLayout = toastLayout;
    this.toastText = toastText;
    this.wifiNameText = wifiNameText;
    this.wifiPasswordEdit = wifiPasswordEdit;
    this.wifiPsdStateImage = wifiPsdStateImage;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which is the same view that was handed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is attached nowhere.
   */
  @NonNull
  public static ActivityZhuJiWifiBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuJiWifiBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done below by hand, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_zhu_ji_wifi_ble, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException from bind if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityZhuJiWifiBleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // This labeled block is the single exit for every failed lookup. Each break skips the return
    // and falls through to the throw, with id still holding the id of the view that was not found.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported. For example, if both btn_submit and tv_toast are missing, the
      // message names btn_submit.
      id = R.id.btn_next_step;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // generic result is cast to the declared type, so a view of another class carrying this id
      // fails with ClassCastException instead of null.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_wifi_password;
      EditText editWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (editWifiPassword == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_inspected;
      ImageView imgInspected = ViewBindings.findChildViewById(rootView, id);
      if (imgInspected == null) {
        break missingId;
      }

      id = R.id.img_search_ble;
      ImageView imgSearchBle = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBle == null) {
        break missingId;
      }

      id = R.id.img_search_wifi;
      ImageView imgSearchWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchWifi == null) {
        break missingId;
      }

      id = R.id.img_wifi_psd_state;
      ImageView imgWifiPsdState = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiPsdState == null) {
        break missingId;
      }

      id = R.id.layout_connection_wifi;
      LinearLayout layoutConnectionWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionWifi == null) {
        break missingId;
      }

      id = R.id.layout_inspected;
      LinearLayout layoutInspected = ViewBindings.findChildViewById(rootView, id);
      if (layoutInspected == null) {
        break missingId;
      }

      id = R.id.layout_leida_caozuo_shuoming;
      LinearLayout layoutLeidaCaozuoShuoming = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeidaCaozuoShuoming == null) {
        break missingId;
      }

      id = R.id.layout_toast;
      LinearLayout layoutToast = ViewBindings.findChildViewById(rootView, id);
      if (layoutToast == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_ble_name;
      TextView tvBleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleName == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Second lookup of img_back, which finds the same view as the one above. On an unchanged
      // tree none of these repeated lookups can be the first to fail.
      id = R.id.img_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_ble_name;
      TextView bleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bleNameText == null) {
        break missingId;
      }

      id = R.id.layout_connection_wifi;
      LinearLayout connectionWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionWifiLayout == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.img_inspected;
      ImageView inspectedImage = ViewBindings.findChildViewById(rootView, id);
      if (inspectedImage == null) {
        break missingId;
      }

      id = R.id.layout_inspected;
      LinearLayout inspectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectedLayout == null) {
        break missingId;
      }

      id = R.id.layout_leida_caozuo_shuoming;
      LinearLayout instructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionLayout == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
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

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.layout_toast;
      LinearLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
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

      id = R.id.edit_wifi_password;
      EditText wifiPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEdit == null) {
        break missingId;
      }

      id = R.id.img_wifi_psd_state;
      ImageView wifiPsdStateImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiPsdStateImage == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a LinearLayout
      // passes all the lookups and fails at this point.
      return new ActivityZhuJiWifiBleBinding((LinearLayout) rootView, btnNextStep, btnSubmit,
          editWifiPassword, imageView2, imgBack, imgInspected, imgSearchBle, imgSearchWifi,
          imgWifiPsdState, layoutConnectionWifi, layoutInspected, layoutLeidaCaozuoShuoming,
          layoutToast, textView22, textView4, tvBleName, tvGuide, tvPasswordTitle, tvToast,
          tvWifiName, backLayout, bleNameText, connectionWifiLayout, guideText, inspectedImage, inspectedLayout, instructionLayout, nextStepButton, searchBleImage, searchWifiImage, submitButton, toastLayout, toastText, wifiNameText, wifiPasswordEdit, wifiPsdStateImage);
    }
    // getResourceName gives the package:type/entry form, so a missing submit button is reported as
    // "Missing required view with ID: " followed by the package and id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
