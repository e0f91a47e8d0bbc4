/*
 * Holds typed references to the views of the activity_common_problem layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves eighteen child views by ID and passes them, with the root, to the
 * constructor. Code that inflated the layout some other way can call bind directly on that root.
 * The instance only keeps the references it was given, and getRoot returns the LinearLayout at the
 * top of the tree.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityCommonProblemBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the view that bind searches beneath; bind casts it, so the
   * layout's outermost element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editCommon;

  /**
   * The img_back element is held as a LinearLayout. findChildViewById returns the declared type
   * unchecked, so a different widget class at that ID throws ClassCastException during bind rather
   * than being treated as missing.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgClearContent;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutAppProblem;

  @NonNull
  public final LinearLayout layoutBtnMenu;

  @NonNull
  public final LinearLayout layoutComPro;

  @NonNull
  public final LinearLayout layoutComProContainer;

  @NonNull
  public final LinearLayout layoutComProInfo;

  @NonNull
  public final LinearLayout layoutCommonCount;

  @NonNull
  public final LinearLayout layoutDeviceProblem;

  @NonNull
  public final TextView tvAppProblem;

  @NonNull
  public final TextView tvComProContent;

  @NonNull
  public final TextView tvComProName;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvDeviceProblem;

  @NonNull
  public final TextView tvSearchClose;

  /**
   * Typed as a plain View, so any widget class at view_line_between satisfies the lookup.
   */
  @NonNull
  public final View viewLineBetween;

  public ActivityCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCommon, @NonNull LinearLayout imgBack,
      @NonNull ImageView imgClearContent, @NonNull ImageView imgSearch,
      @NonNull LinearLayout layoutAppProblem, @NonNull LinearLayout layoutBtnMenu,
      @NonNull LinearLayout layoutComPro, @NonNull LinearLayout layoutComProContainer,
      @NonNull LinearLayout layoutComProInfo, @NonNull LinearLayout layoutCommonCount,
      @NonNull LinearLayout layoutDeviceProblem, @NonNull TextView tvAppProblem,
      @NonNull TextView tvComProContent, @NonNull TextView tvComProName,
      @NonNull TextView tvCommonCount, @NonNull TextView tvDeviceProblem,
      @NonNull TextView tvSearchClose, @NonNull View viewLineBetween) {
    this.rootView = rootView;
    this.editCommon = editCommon;
    this.imgBack = imgBack;
    this.imgClearContent = imgClearContent;
    this.imgSearch = imgSearch;
    this.layoutAppProblem = layoutAppProblem;
    this.layoutBtnMenu = layoutBtnMenu;
    this.layoutComPro = layoutComPro;
    this.layoutComProContainer = layoutComProContainer;
    this.layoutComProInfo = layoutComProInfo;
    this.layoutCommonCount = layoutCommonCount;
    this.layoutDeviceProblem = layoutDeviceProblem;
    this.tvAppProblem = tvAppProblem;
    this.tvComProContent = tvComProContent;
    this.tvComProName = tvComProName;
    this.tvCommonCount = tvCommonCount;
    this.tvDeviceProblem = tvDeviceProblem;
    this.tvSearchClose = tvSearchClose;
    this.viewLineBetween = viewLineBetween;
  }

  /**
   * Returns the same root passed to the constructor; on the inflate paths that is the view built
   * from R.layout.activity_common_problem.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always left false here and done by the addView below when requested, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout loses any of the eighteen IDs, this call throws straight after inflation,
    // before the caller receives a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call, and
    // lands on the error path with id still holding the ID that failed.
    missingId: {
      // id is set before each search so that the error path can name it. Lookups run in field
      // order, which decides the report when several views are absent; with both img_search and
      // tv_search_close gone, the message names img_search.
      id = R.id.edit_common;
      EditText editCommon = ViewBindings.findChildViewById(rootView, id);
      if (editCommon == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear_content;
      ImageView imgClearContent = ViewBindings.findChildViewById(rootView, id);
      if (imgClearContent == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_app_problem;
      LinearLayout layoutAppProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppProblem == null) {
        break missingId;
      }

      id = R.id.layout_btn_menu;
      LinearLayout layoutBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnMenu == null) {
        break missingId;
      }

      id = R.id.layout_com_pro;
      LinearLayout layoutComPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutComPro == null) {
        break missingId;
      }

      id = R.id.layout_com_pro_container;
      LinearLayout layoutComProContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutComProContainer == null) {
        break missingId;
      }

      id = R.id.layout_com_pro_info;
      LinearLayout layoutComProInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutComProInfo == null) {
        break missingId;
      }

      id = R.id.layout_common_count;
      LinearLayout layoutCommonCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonCount == null) {
        break missingId;
      }

      id = R.id.layout_device_problem;
      LinearLayout layoutDeviceProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceProblem == null) {
        break missingId;
      }

      id = R.id.tv_app_problem;
      TextView tvAppProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvAppProblem == null) {
        break missingId;
      }

      id = R.id.tv_com_pro_content;
      TextView tvComProContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComProContent == null) {
        break missingId;
      }

      id = R.id.tv_com_pro_name;
      TextView tvComProName = ViewBindings.findChildViewById(rootView, id);
      if (tvComProName == null) {
        break missingId;
      }

      id = R.id.tv_common_count;
      TextView tvCommonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCount == null) {
        break missingId;
      }

      id = R.id.tv_device_problem;
      TextView tvDeviceProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceProblem == null) {
        break missingId;
      }

      id = R.id.tv_search_close;
      TextView tvSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClose == null) {
        break missingId;
      }

      id = R.id.view_line_between;
      View viewLineBetween = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetween == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the root is some other view class.
      return new ActivityCommonProblemBinding((LinearLayout) rootView, editCommon, imgBack,
          imgClearContent, imgSearch, layoutAppProblem, layoutBtnMenu, layoutComPro,
          layoutComProContainer, layoutComProInfo, layoutCommonCount, layoutDeviceProblem,
          tvAppProblem, tvComProContent, tvComProName, tvCommonCount, tvDeviceProblem,
          tvSearchClose, viewLineBetween);
    }
    // getResourceName gives the package:type/entry form, so a missing edit_common yields a message
    // ending in ":id/edit_common".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it passes out through both inflate overloads to whoever
    // asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
