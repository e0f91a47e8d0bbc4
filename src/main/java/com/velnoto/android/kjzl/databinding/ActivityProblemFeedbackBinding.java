/*
 * Binds the problem-feedback layout to typed view references: the submit button, two text inputs,
 * a photo-add image and the layouts and labels for app, device, family and feedback choices.
 * inflate builds the tree and hands its root to bind. bind resolves eighteen ids and then resolves
 * the same eighteen again, so every view is reachable through two public fields that hold the same
 * object. getRoot returns the top LinearLayout for use as the screen's content.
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

public final class ActivityProblemFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editLianXiFangShi;

  /**
   * Looked up under img_back and assigned as a LinearLayout, so that id must name a LinearLayout
   * in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgPhotoKeyAdd;

  @NonNull
  public final LinearLayout layoutAppProFeed;

  @NonNull
  public final LinearLayout layoutDeviceProFeed;

  @NonNull
  public final LinearLayout layoutDeviceProblem;

  @NonNull
  public final LinearLayout layoutDeviceType;

  @NonNull
  public final LinearLayout layoutFamilyName;

  @NonNull
  public final LinearLayout layoutImgList;

  @NonNull
  public final LinearLayout layoutSelDevice;

  @NonNull
  public final TextView tvAppProFeed;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceProFeed;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvMyFeedback;

  /**
   * Same view object as layoutAppProFeed, because bind resolves both from layout_app_pro_feed in
   * the same tree.
   */
  @NonNull
  public final LinearLayout appProFeedLayout;

  /**
   * Same view object as tvAppProFeed; both come from the tv_app_pro_feed lookup, so text set
   * through either name shows in one label.
   */
  @NonNull
  public final TextView appProFeedText;

  /**
   * Same LinearLayout as imgBack, resolved from img_back; a click listener set on either field
   * lands on the one view.
   */
  @NonNull
  public final LinearLayout backLayout;

  /**
   * Same EditText as editLianXiFangShi, resolved from edit_lian_xi_fang_shi, so reading either
   * gives the same input.
   */
  @NonNull
  public final EditText contactEdit;

  /**
   * Same EditText as editContent, resolved from edit_content.
   */
  @NonNull
  public final EditText contentEdit;

  /**
   * Same TextView as tvDeviceName, resolved from tv_device_name.
   */
  @NonNull
  public final TextView deviceNameText;

  /**
   * Same view as layoutDeviceProFeed, resolved from layout_device_pro_feed.
   */
  @NonNull
  public final LinearLayout deviceProFeedLayout;

  /**
   * Same view as tvDeviceProFeed, resolved from tv_device_pro_feed.
   */
  @NonNull
  public final TextView deviceProFeedText;

  /**
   * Same view as layoutDeviceProblem, resolved from layout_device_problem; changing its visibility
   * through either name hides the one section.
   */
  @NonNull
  public final LinearLayout deviceProblemLayout;

  /**
   * Same view as layoutDeviceType, resolved from layout_device_type.
   */
  @NonNull
  public final LinearLayout deviceTypeLayout;

  /**
   * Same view as tvDeviceType, resolved from tv_device_type.
   */
  @NonNull
  public final TextView deviceTypeText;

  /**
   * Same view as layoutFamilyName, resolved from layout_family_name.
   */
  @NonNull
  public final LinearLayout familyNameLayout;

  /**
   * Same view as tvFamilyName, resolved from tv_family_name.
   */
  @NonNull
  public final TextView familyNameText;

  /**
   * Same container as layoutImgList, resolved from layout_img_list; children added through either
   * name appear in one list.
   */
  @NonNull
  public final LinearLayout imgListLayout;

  /**
   * Same view as tvMyFeedback, resolved from tv_my_feedback.
   */
  @NonNull
  public final TextView myFeedbackText;

  /**
   * Same ImageView as imgPhotoKeyAdd, resolved from img_photo_key_add.
   */
  @NonNull
  public final ImageView photoAddImage;

  /**
   * Same view as layoutSelDevice, resolved from layout_sel_device.
   */
  @NonNull
  public final LinearLayout selDeviceLayout;

  /**
   * Same Button as btnSubmit, resolved from btn_submit; setting a click listener through each name
   * leaves only the later one active, since a view holds a single click listener.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Assigns every reference exactly as passed, without checking it. Only bind confirms that each
   * id resolves before construction.
   */
  public ActivityProblemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editContent, @NonNull EditText editLianXiFangShi,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgPhotoKeyAdd,
      @NonNull LinearLayout layoutAppProFeed, @NonNull LinearLayout layoutDeviceProFeed,
      @NonNull LinearLayout layoutDeviceProblem, @NonNull LinearLayout layoutDeviceType,
      @NonNull LinearLayout layoutFamilyName, @NonNull LinearLayout layoutImgList,
      @NonNull LinearLayout layoutSelDevice, @NonNull TextView tvAppProFeed,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceProFeed,
      @NonNull TextView tvDeviceType, @NonNull TextView tvFamilyName,
      @NonNull TextView tvMyFeedback,
      @NonNull LinearLayout appProFeedLayout, @NonNull TextView appProFeedText,
      @NonNull LinearLayout backLayout, @NonNull EditText contactEdit, @NonNull EditText contentEdit,
      @NonNull TextView deviceNameText, @NonNull LinearLayout deviceProFeedLayout,
      @NonNull TextView deviceProFeedText, @NonNull LinearLayout deviceProblemLayout,
      @NonNull LinearLayout deviceTypeLayout, @NonNull TextView deviceTypeText,
      @NonNull LinearLayout familyNameLayout, @NonNull TextView familyNameText,
      @NonNull LinearLayout imgListLayout, @NonNull TextView myFeedbackText,
      @NonNull ImageView photoAddImage, @NonNull LinearLayout selDeviceLayout,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.editLianXiFangShi = editLianXiFangShi;
    this.imgBack = imgBack;
    this.imgPhotoKeyAdd = imgPhotoKeyAdd;
    this.layoutAppProFeed = layoutAppProFeed;
    this.layoutDeviceProFeed = layoutDeviceProFeed;
    this.layoutDeviceProblem = layoutDeviceProblem;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutFamilyName = layoutFamilyName;
    this.layoutImgList = layoutImgList;
    this.layoutSelDevice = layoutSelDevice;
    this.tvAppProFeed = tvAppProFeed;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceProFeed = tvDeviceProFeed;
    this.tvDeviceType = tvDeviceType;
    this.tvFamilyName = tvFamilyName;
    this.tvMyFeedback = tvMyFeedback;
    this.appProFeedLayout = appProFeedLayout;
    this.appProFeedText = appProFeedText;
    this.backLayout = backLayout;
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.deviceNameText = deviceNameText;
    this.deviceProFeedLayout = deviceProFeedLayout;
    this.deviceProFeedText = deviceProFeedText;
    this.deviceProblemLayout = deviceProblemLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.deviceTypeText = deviceTypeText;
    this.familyNameLayout = familyNameLayout;
    this.familyNameText = familyNameText;
    this.imgListLayout = imgListLayout;
    this.myFeedbackText = myFeedbackText;
    this.photoAddImage = photoAddImage;
    this.selDeviceLayout = selDeviceLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout parameters and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false defers attachment to the addView step, so the tree is
    // complete before it joins the parent.
    View root = inflater.inflate(R.layout.activity_problem_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and
    // lookups stop at the first miss. For example, without tv_device_type the block ends with id
    // equal to R.id.tv_device_type and no binding is built.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_lian_xi_fang_shi;
      EditText editLianXiFangShi = ViewBindings.findChildViewById(rootView, id);
      if (editLianXiFangShi == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_photo_key_add;
      ImageView imgPhotoKeyAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoKeyAdd == null) {
        break missingId;
      }

      id = R.id.layout_app_pro_feed;
      LinearLayout layoutAppProFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppProFeed == null) {
        break missingId;
      }

      id = R.id.layout_device_pro_feed;
      LinearLayout layoutDeviceProFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceProFeed == null) {
        break missingId;
      }

      id = R.id.layout_device_problem;
      LinearLayout layoutDeviceProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceProblem == null) {
        break missingId;
      }

      id = R.id.layout_device_type;
      LinearLayout layoutDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceType == null) {
        break missingId;
      }

      id = R.id.layout_family_name;
      LinearLayout layoutFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyName == null) {
        break missingId;
      }

      id = R.id.layout_img_list;
      LinearLayout layoutImgList = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgList == null) {
        break missingId;
      }

      id = R.id.layout_sel_device;
      LinearLayout layoutSelDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelDevice == null) {
        break missingId;
      }

      id = R.id.tv_app_pro_feed;
      TextView tvAppProFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAppProFeed == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_pro_feed;
      TextView tvDeviceProFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceProFeed == null) {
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

      id = R.id.tv_my_feedback;
      TextView tvMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFeedback == null) {
        break missingId;
      }

      // From here on, each lookup repeats an id already resolved above, and a second search of the
      // same tree returns the same view. These checks therefore cannot fail unless the earlier
      // ones did, and each local below equals its counterpart above.
      id = R.id.layout_app_pro_feed;
      LinearLayout appProFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (appProFeedLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_pro_feed;
      TextView appProFeedText = ViewBindings.findChildViewById(rootView, id);
      if (appProFeedText == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.edit_lian_xi_fang_shi;
      EditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.layout_device_pro_feed;
      LinearLayout deviceProFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceProFeedLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_pro_feed;
      TextView deviceProFeedText = ViewBindings.findChildViewById(rootView, id);
      if (deviceProFeedText == null) {
        break missingId;
      }

      id = R.id.layout_device_problem;
      LinearLayout deviceProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceProblemLayout == null) {
        break missingId;
      }

      id = R.id.layout_device_type;
      LinearLayout deviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.layout_family_name;
      LinearLayout familyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView familyNameText = ViewBindings.findChildViewById(rootView, id);
      if (familyNameText == null) {
        break missingId;
      }

      id = R.id.layout_img_list;
      LinearLayout imgListLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgListLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_feedback;
      TextView myFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackText == null) {
        break missingId;
      }

      id = R.id.img_photo_key_add;
      ImageView photoAddImage = ViewBindings.findChildViewById(rootView, id);
      if (photoAddImage == null) {
        break missingId;
      }

      id = R.id.layout_sel_device;
      LinearLayout selDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selDeviceLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Many parameters share a type, so this argument order must match the constructor exactly.
      // Swapping two TextView arguments would still compile but bind the wrong labels.
      return new ActivityProblemFeedbackBinding((LinearLayout) rootView, btnSubmit, editContent,
          editLianXiFangShi, imgBack, imgPhotoKeyAdd, layoutAppProFeed, layoutDeviceProFeed,
          layoutDeviceProblem, layoutDeviceType, layoutFamilyName, layoutImgList, layoutSelDevice,
          tvAppProFeed, tvDeviceName, tvDeviceProFeed, tvDeviceType, tvFamilyName, tvMyFeedback, appProFeedLayout, appProFeedText, backLayout, contactEdit, contentEdit, deviceNameText, deviceProFeedLayout, deviceProFeedText, deviceProblemLayout, deviceTypeLayout, deviceTypeText, familyNameLayout, familyNameText, imgListLayout, myFeedbackText, photoAddImage, selDeviceLayout, submitButton);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // id/btn_submit after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
