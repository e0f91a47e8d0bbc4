/*
 * Holds typed references to the views of the activity_my_feedback layout, a tree with thirty
 * required children under a LinearLayout root. Both inflate overloads inflate the layout and hand
 * the root to bind, which can also take a tree inflated elsewhere. bind looks up each child by id
 * in a fixed order and stops at the first absence with an exception. If every lookup succeeds, it
 * passes all thirty views plus the root to the constructor. Every field is final and set once in
 * the constructor, so one instance always mirrors a single inflated tree and has no other state.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityMyFeedbackBinding implements ViewBinding {
  /**
   * The same object bind received and getRoot returns; every other field was found by searching
   * below it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutDeviceName;

  @NonNull
  public final LinearLayout layoutDeviceSn;

  @NonNull
  public final LinearLayout layoutDeviceType;

  @NonNull
  public final LinearLayout layoutDeviceVersion;

  @NonNull
  public final LinearLayout layoutFamilyName;

  @NonNull
  public final LinearLayout layoutMsContent;

  @NonNull
  public final LinearLayout layoutMsTitle;

  @NonNull
  public final LinearLayout layoutMyFeedbackList;

  @NonNull
  public final LinearLayout layoutTabLeft;

  @NonNull
  public final LinearLayout layoutTabRight;

  /**
   * The two RecyclerView fields come from distinct ids, recycler_view_img and recycler_view_list,
   * and bind requires both to be present.
   */
  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final ScrollView svMyFeedbackInfo;

  @NonNull
  public final TextView tvChuLiMiaoShu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFeedbackState;

  @NonNull
  public final TextView tvLianXiFangShi;

  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  /**
   * The four divider fields are typed as plain View, so the lookup accepts any element class under
   * these ids.
   */
  @NonNull
  public final View viewLineBetween1;

  @NonNull
  public final View viewLineBetween2;

  @NonNull
  public final View viewLineBetween3;

  @NonNull
  public final View viewLineBetween4;

  /**
   * Parameters follow the field order, and bind passes them positionally. Many neighbours share a
   * type (thirteen LinearLayouts, ten TextViews), so a swapped pair still compiles but points a
   * field at the wrong view. Any added view has to be inserted at the same spot in the field list,
   * this signature and bind's call.
   */
  public ActivityMyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutDeviceName, @NonNull LinearLayout layoutDeviceSn,
      @NonNull LinearLayout layoutDeviceType, @NonNull LinearLayout layoutDeviceVersion,
      @NonNull LinearLayout layoutFamilyName, @NonNull LinearLayout layoutMsContent,
      @NonNull LinearLayout layoutMsTitle, @NonNull LinearLayout layoutMyFeedbackList,
      @NonNull LinearLayout layoutTabLeft, @NonNull LinearLayout layoutTabRight,
      @NonNull RecyclerView recyclerViewImg, @NonNull RecyclerView recyclerViewList,
      @NonNull ScrollView svMyFeedbackInfo, @NonNull TextView tvChuLiMiaoShu,
      @NonNull TextView tvContent, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceType, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFeedbackState, @NonNull TextView tvLianXiFangShi,
      @NonNull TextView tvTabLeft, @NonNull TextView tvTabRight, @NonNull View viewLineBetween1,
      @NonNull View viewLineBetween2, @NonNull View viewLineBetween3,
      @NonNull View viewLineBetween4) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imgBack = imgBack;
    this.layout = layout;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutDeviceSn = layoutDeviceSn;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutDeviceVersion = layoutDeviceVersion;
    this.layoutFamilyName = layoutFamilyName;
    this.layoutMsContent = layoutMsContent;
    this.layoutMsTitle = layoutMsTitle;
    this.layoutMyFeedbackList = layoutMyFeedbackList;
    this.layoutTabLeft = layoutTabLeft;
    this.layoutTabRight = layoutTabRight;
    this.recyclerViewImg = recyclerViewImg;
    this.recyclerViewList = recyclerViewList;
    this.svMyFeedbackInfo = svMyFeedbackInfo;
    this.tvChuLiMiaoShu = tvChuLiMiaoShu;
    this.tvContent = tvContent;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceType = tvDeviceType;
    this.tvFamilyName = tvFamilyName;
    this.tvFeedbackState = tvFeedbackState;
    this.tvLianXiFangShi = tvLianXiFangShi;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.viewLineBetween1 = viewLineBetween1;
    this.viewLineBetween2 = viewLineBetween2;
    this.viewLineBetween3 = viewLineBetween3;
    this.viewLineBetween4 = viewLineBetween4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root bind received, returned as LinearLayout; ViewBinding allows the narrower return
    // type.
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the parent build the root's layout
    // params without adding it yet. addView then attaches it only on request. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is assigned before each lookup, so after any break it names the view that was not found.
    // The order below decides which id is reported when several are absent.
    missingId: {
      id = R.id.imageView3;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view that exists under this id but has another class therefore raises ClassCastException
      // here instead of reaching the missing-view path.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The field named layout is filled from the id layout_; the field name and id differ here,
      // unlike the other lookups.
      id = R.id.layout_;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      LinearLayout layoutDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_device_sn;
      LinearLayout layoutDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSn == null) {
        break missingId;
      }

      id = R.id.layout_device_type;
      LinearLayout layoutDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceType == null) {
        break missingId;
      }

      id = R.id.layout_device_version;
      LinearLayout layoutDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceVersion == null) {
        break missingId;
      }

      id = R.id.layout_family_name;
      LinearLayout layoutFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyName == null) {
        break missingId;
      }

      id = R.id.layout_ms_content;
      LinearLayout layoutMsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsContent == null) {
        break missingId;
      }

      id = R.id.layout_ms_title;
      LinearLayout layoutMsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsTitle == null) {
        break missingId;
      }

      id = R.id.layout_my_feedback_list;
      LinearLayout layoutMyFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyFeedbackList == null) {
        break missingId;
      }

      id = R.id.layout_tab_left;
      LinearLayout layoutTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabLeft == null) {
        break missingId;
      }

      id = R.id.layout_tab_right;
      LinearLayout layoutTabRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabRight == null) {
        break missingId;
      }

      id = R.id.recycler_view_img;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.sv_my_feedback_info;
      // The element under sv_my_feedback_info must be a ScrollView or a subclass of it for the
      // assignment to succeed.
      ScrollView svMyFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (svMyFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_chu_li_miao_shu;
      TextView tvChuLiMiaoShu = ViewBindings.findChildViewById(rootView, id);
      if (tvChuLiMiaoShu == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_feedback_state;
      TextView tvFeedbackState = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackState == null) {
        break missingId;
      }

      id = R.id.tv_lian_xi_fang_shi;
      TextView tvLianXiFangShi = ViewBindings.findChildViewById(rootView, id);
      if (tvLianXiFangShi == null) {
        break missingId;
      }

      id = R.id.tv_tab_left;
      TextView tvTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeft == null) {
        break missingId;
      }

      id = R.id.tv_tab_right;
      TextView tvTabRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRight == null) {
        break missingId;
      }

      // The divider lookups come last, so a tree missing both a divider and, say, tv_content
      // reports tv_content.
      id = R.id.view_line_between1;
      View viewLineBetween1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetween1 == null) {
        break missingId;
      }

      id = R.id.view_line_between2;
      View viewLineBetween2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetween2 == null) {
        break missingId;
      }

      id = R.id.view_line_between3;
      View viewLineBetween3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetween3 == null) {
        break missingId;
      }

      id = R.id.view_line_between4;
      View viewLineBetween4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetween4 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The root is cast rather than
      // looked up, so bind throws ClassCastException if its argument is not a LinearLayout.
      return new ActivityMyFeedbackBinding((LinearLayout) rootView, imageView3, imgBack, layout,
          layoutDeviceName, layoutDeviceSn, layoutDeviceType, layoutDeviceVersion, layoutFamilyName,
          layoutMsContent, layoutMsTitle, layoutMyFeedbackList, layoutTabLeft, layoutTabRight,
          recyclerViewImg, recyclerViewList, svMyFeedbackInfo, tvChuLiMiaoShu, tvContent,
          tvDeviceName, tvDeviceSn, tvDeviceType, tvFamilyName, tvFeedbackState, tvLianXiFangShi,
          tvTabLeft, tvTabRight, viewLineBetween1, viewLineBetween2, viewLineBetween3,
          viewLineBetween4);
    }
    // getResourceName turns the stored int into the full name, for example package:id/tv_content,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor inflate ever returns a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
