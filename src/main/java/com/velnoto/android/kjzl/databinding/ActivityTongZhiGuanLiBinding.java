/*
 * Binds the activity_tong_zhi_guan_li layout to three typed child views plus its LinearLayout
 * root. The inflate overloads build the tree and delegate to bind. bind looks up img_back,
 * img_switch_app and img_switch_sms in that order and throws at the first one absent, so the
 * constructor runs only with all three found.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityTongZhiGuanLiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name this is a LinearLayout, not an ImageView; bind casts the img_back lookup to
   * LinearLayout, so the layout must declare that id on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgSwitchApp;

  @NonNull
  public final ImageView imgSwitchSms;

  public ActivityTongZhiGuanLiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgSwitchApp,
      @NonNull ImageView imgSwitchSms) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSwitchApp = imgSwitchApp;
    this.imgSwitchSms = imgSwitchSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongZhiGuanLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongZhiGuanLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view, which bind needs; attaching
    // happens afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tong_zhi_guan_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongZhiGuanLiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_switch_app;
      ImageView imgSwitchApp = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchApp == null) {
        break missingId;
      }

      id = R.id.img_switch_sms;
      ImageView imgSwitchSms = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchSms == null) {
        break missingId;
      }

      return new ActivityTongZhiGuanLiBinding((LinearLayout) rootView, imgBack, imgSwitchApp,
          imgSwitchSms);
    }
    // Reached only after a break, so id holds the first absent view's id; if only img_switch_sms
    // is missing, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
