/*
 * Binds the activity_message layout to typed view fields. inflate loads the layout, and bind looks
 * up its twelve required children by ID in a fixed order, including a RecyclerView and a
 * SmartRefreshLayout. bind then either builds the binding or throws, naming the first ID it could
 * not find. The binding stores references only, and getRoot returns the LinearLayout root that
 * bind cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.img_back but typed as LinearLayout, so the view with that ID must be a
   * LinearLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView duoXuanImage;

  @NonNull
  public final ImageView familyMsgImage;

  @NonNull
  public final ImageView gaoJinImage;

  @NonNull
  public final ImageView redImage;

  @NonNull
  public final ImageView tongZhiImage;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView deleteText;

  /**
   * Bound from R.id.tv_quan_xuan.
   */
  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are positional and several share a type, so swapping two ImageView or TextView
   * arguments compiles silently but misassigns fields; bind passes them in declaration order.
   */
  public ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull ImageView duoXuanImage, @NonNull ImageView familyMsgImage,
      @NonNull ImageView gaoJinImage, @NonNull ImageView redImage, @NonNull ImageView tongZhiImage,
      @NonNull LinearLayout deleteLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView deleteText,
      @NonNull TextView selectAllText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.duoXuanImage = duoXuanImage;
    this.familyMsgImage = familyMsgImage;
    this.gaoJinImage = gaoJinImage;
    this.redImage = redImage;
    this.tongZhiImage = tongZhiImage;
    this.deleteLayout = deleteLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.deleteText = deleteText;
    this.selectAllText = selectAllText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root remains the layout's own root; when attaching, the
    // parent only supplies layout parameters and addView below does the attaching, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Each null check leaves this labeled block early and skips the constructor call, landing on
    // the error path below with id still set.
    missingId: {
      id = R.id.img_back;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the ID.
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.img_duo_xuan;
      ImageView duoXuanImage = ViewBindings.findChildViewById(rootView, id);
      if (duoXuanImage == null) {
        break missingId;
      }

      id = R.id.img_family_msg;
      ImageView familyMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (familyMsgImage == null) {
        break missingId;
      }

      id = R.id.img_gao_jin;
      ImageView gaoJinImage = ViewBindings.findChildViewById(rootView, id);
      if (gaoJinImage == null) {
        break missingId;
      }

      id = R.id.img_red;
      ImageView redImage = ViewBindings.findChildViewById(rootView, id);
      if (redImage == null) {
        break missingId;
      }

      id = R.id.img_tong_zhi;
      ImageView tongZhiImage = ViewBindings.findChildViewById(rootView, id);
      if (tongZhiImage == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_quan_xuan;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a wrong root type
      // shows up here as ClassCastException rather than as a missing-ID error.
      return new ActivityMessageBinding((LinearLayout) rootView, backLayout, duoXuanImage,
          familyMsgImage, gaoJinImage, redImage, tongZhiImage, deleteLayout, recyclerView,
          smartRefreshLayout, deleteText, selectAllText, titleText);
    }
    // Resolves the numeric ID to its resource name for the message. For example, if only tv_title
    // is missing, the eleven earlier lookups succeed, id equals R.id.tv_title at the break, and
    // the message ends with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
