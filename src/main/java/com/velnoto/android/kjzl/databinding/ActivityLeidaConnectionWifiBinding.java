/*
 * Binds activity_leida_connection_wifi into final fields: its LinearLayout root plus twenty-two
 * child views, among them two Buttons, one EditText, five ImageViews, five LinearLayouts, seven
 * TextViews and two plain Views. inflate builds the view tree and passes its root to bind. bind
 * resolves every child by id in one fixed sequence and calls the constructor only when all are
 * present. A missing id ends the sequence early and is reported by name in a NullPointerException,
 * so callers never receive an instance with a null field.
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

public final class ActivityLeidaConnectionWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnSubmit;

  /**
   * Holds the EditText widget itself, not its content; any entered text must be read from the
   * widget, since the binding keeps no copy of any value.
   */
  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imageView2;

  /**
   * Declared as LinearLayout rather than ImageView; bind's typed local makes a view of another
   * type under img_back throw ClassCastException.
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
   * viewBleName and viewWifiName are typed as plain View, so any widget type under those ids
   * passes the type check in bind.
   */
  @NonNull
  public final View viewBleName;

  @NonNull
  public final View viewWifiName;

  /**
   * Takes twenty-three views, and several parameters share a type (seven TextViews, five
   * ImageViews, five LinearLayouts besides the root), so a direct caller that swaps two of the
   * same type still compiles but binds the wrong views; bind passes them in declaration order.
   */
  public ActivityLeidaConnectionWifiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull Button btnSubmit, @NonNull EditText editWifiPassword,
      @NonNull ImageView imageView2, @NonNull LinearLayout imgBack,
      @NonNull ImageView imgInspected, @NonNull ImageView imgSearchBle,
      @NonNull ImageView imgSearchWifi, @NonNull ImageView imgWifiPsdState,
      @NonNull LinearLayout layoutConnectionWifi, @NonNull LinearLayout layoutInspected,
      @NonNull LinearLayout layoutLeidaCaozuoShuoming, @NonNull LinearLayout layoutToast,
      @NonNull TextView textView22, @NonNull TextView textView4, @NonNull TextView tvBleName,
      @NonNull TextView tvGuide, @NonNull TextView tvPasswordTitle, @NonNull TextView tvToast,
      @NonNull TextView tvWifiName, @NonNull View viewBleName, @NonNull View viewWifiName) {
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
    this.viewBleName = viewBleName;
    this.viewWifiName = viewWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaConnectionWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no parent-derived layout params, and the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaConnectionWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the argument, so the inflater returns the layout root
    // itself, which is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_leida_connection_wifi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeidaConnectionWifiBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is declared outside the block so its value
    // survives the break.
    int id;
    // Twenty-two lookups in field order; a new field needs its own step here and a matching
    // constructor argument, since the constructor receives only these locals.
    missingId: {
      id = R.id.btn_next_step;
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

      // Example of the early exit: if the first four ids resolve and img_back is absent, the break
      // happens here with id equal to R.id.img_back, and the seventeen later lookups are skipped.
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

      id = R.id.view_ble_name;
      View viewBleName = ViewBindings.findChildViewById(rootView, id);
      if (viewBleName == null) {
        break missingId;
      }

      id = R.id.view_wifi_name;
      View viewWifiName = ViewBindings.findChildViewById(rootView, id);
      if (viewWifiName == null) {
        break missingId;
      }

      // All twenty-two locals are non-null here, and the arguments follow the constructor's
      // parameter order exactly.
      return new ActivityLeidaConnectionWifiBinding((LinearLayout) rootView, btnNextStep, btnSubmit,
          editWifiPassword, imageView2, imgBack, imgInspected, imgSearchBle, imgSearchWifi,
          imgWifiPsdState, layoutConnectionWifi, layoutInspected, layoutLeidaCaozuoShuoming,
          layoutToast, textView22, textView4, tvBleName, tvGuide, tvPasswordTitle, tvToast,
          tvWifiName, viewBleName, viewWifiName);
    }
    // Resolves the numeric id to its resource name; an id not present in these resources would
    // make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a layout which has lost a required view fails at bind, naming that view,
    // rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
