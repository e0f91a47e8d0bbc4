/*
 * Binds the problem-feedback management layout, which holds a back control and rows for the user
 * agreement, SDK information and layout_ys. inflate builds the tree and passes its root to bind,
 * which resolves four ids and then the same three row ids again. Each row is therefore exposed
 * through two public fields holding one view. getRoot returns the top LinearLayout.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityProblemFeedbackGuanLiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutKjzlAppUserAgreement;

  @NonNull
  public final LinearLayout layoutSdkInfo;

  @NonNull
  public final LinearLayout layoutYs;

  /**
   * Same view as layoutYs, since bind resolves both from layout_ys.
   */
  @NonNull
  public final LinearLayout policyLayout;

  /**
   * Same view as layoutSdkInfo, resolved from layout_sdk_info.
   */
  @NonNull
  public final LinearLayout sdkInfoLayout;

  /**
   * Same view as layoutKjzlAppUserAgreement, resolved from layout_kjzl_app_user_agreement; a
   * listener set through either name applies to the one row.
   */
  @NonNull
  public final LinearLayout userAgreementLayout;

  public ActivityProblemFeedbackGuanLiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutKjzlAppUserAgreement,
      @NonNull LinearLayout layoutSdkInfo, @NonNull LinearLayout layoutYs,
      @NonNull LinearLayout policyLayout, @NonNull LinearLayout sdkInfoLayout,
      @NonNull LinearLayout userAgreementLayout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutKjzlAppUserAgreement = layoutKjzlAppUserAgreement;
    this.layoutSdkInfo = layoutSdkInfo;
    this.layoutYs = layoutYs;
    this.policyLayout = policyLayout;
    this.sdkInfoLayout = sdkInfoLayout;
    this.userAgreementLayout = userAgreementLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedbackGuanLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackGuanLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_problem_feedback_guan_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackGuanLiBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view that was not
    // found. For example, a layout without layout_sdk_info exits with id equal to
    // R.id.layout_sdk_info.
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_kjzl_app_user_agreement;
      LinearLayout layoutKjzlAppUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutKjzlAppUserAgreement == null) {
        break missingId;
      }

      id = R.id.layout_sdk_info;
      LinearLayout layoutSdkInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSdkInfo == null) {
        break missingId;
      }

      id = R.id.layout_ys;
      LinearLayout layoutYs = ViewBindings.findChildViewById(rootView, id);
      if (layoutYs == null) {
        break missingId;
      }

      // The last three lookups repeat ids that already succeeded, so they return the same views
      // and cannot trigger the break.
      id = R.id.layout_ys;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.layout_sdk_info;
      LinearLayout sdkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_kjzl_app_user_agreement;
      LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout. The seven LinearLayout
      // arguments must follow the constructor's order, because a swap would compile unnoticed.
      return new ActivityProblemFeedbackGuanLiBinding((LinearLayout) rootView, imgBack,
          layoutKjzlAppUserAgreement, layoutSdkInfo, layoutYs, policyLayout, sdkInfoLayout, userAgreementLayout);
    }
    // The resource name has the package:type/entry form, which makes the message show the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
