/*
 * Binds the dialog_wifi_list layout into one holder: inflate makes the LinearLayout tree, and bind
 * finds six children by id. These are the img_loading image and its layout_loading container, the
 * recycler_view list, a SmartRefreshLayout, and the textView26 and tv_close texts. A caller gets
 * the holder only when every lookup succeeds; otherwise bind throws, naming the first absent id.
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

public final class DialogWifiListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvClose;

  /**
   * Assigns the fields without validation; only bind checks that each view was found.
   */
  public DialogWifiListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoading,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView26,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.layoutLoading = layoutLoading;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView26 = textView26;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's root, not parent, is returned and bound;
    // parent.addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Searches run top to bottom, and id is updated before each one. A tree that has the loading
    // views but lacks recycler_view stops there, and smart_refresh_layout, textView26 and tv_close
    // are never looked at.
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The generic result is assigned straight to the SmartRefreshLayout type, so a view with
      // this id but of another class fails with ClassCastException rather than taking the null
      // break.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogWifiListBinding((LinearLayout) rootView, imgLoading, layoutLoading,
          recyclerView, smartRefreshLayout, textView26, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
