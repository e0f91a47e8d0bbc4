/*
 * Keeps typed references to the dialog_privacy_policy_2 layout: a LinearLayout root, a button
 * container, the layoutBuTongYi and layoutTongYi layouts, and TextViews for the privacy policy,
 * the SDK and the terms of service. inflate builds the tree and hands it to bind. bind searches
 * six children in a fixed order and throws naming the first one missing, so any binding it returns
 * has all eight fields non-null.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogPrivacyPolicy2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout layoutBuTongYi;

  /**
   * The same object as rootView; bind obtains it by casting the root, since a child search never
   * matches the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutTongYi;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSdk;

  @NonNull
  public final TextView tvTermsOfService;

  /**
   * Stores the views as given, without checks; only the path through bind ensures each one was
   * found.
   */
  public DialogPrivacyPolicy2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout layoutBuTongYi,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout layoutTongYi,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSdk,
      @NonNull TextView tvTermsOfService) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.layoutBuTongYi = layoutBuTongYi;
    this.rootLayout = rootLayout;
    this.layoutTongYi = layoutTongYi;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSdk = tvSdk;
    this.tvTermsOfService = tvTermsOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only. Attaching here would make inflate
    // return parent rather than the root that bind needs, so addView is called separately, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicy2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so the break path knows which view failed. For example, if
    // only tv_sdk is missing, the three layouts and tv_privacy_policy are found, the break fires
    // at tv_sdk, and the message names it while tv_terms_of_service is left unchecked.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.layout_bu_tong_yi;
      LinearLayout layoutBuTongYi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuTongYi == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_tong_yi;
      LinearLayout layoutTongYi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTongYi == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sdk;
      TextView tvSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvSdk == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      return new DialogPrivacyPolicy2Binding((LinearLayout) rootView, buttonContainer,
          layoutBuTongYi, rootLayout, layoutTongYi, tvPrivacyPolicy, tvSdk, tvTermsOfService);
    }
    // Converts the failing id to its package:type/name string so the exception identifies the
    // resource by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
