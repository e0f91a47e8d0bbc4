/*
 * Wraps the dialog_ble_list layout, which holds a loading image and its container, a RecyclerView,
 * a SmartRefreshLayout and two TextViews. inflate builds the tree and passes it to bind, which
 * resolves six IDs in field order and throws on the first that is missing, or else returns a
 * binding holding all six plus the root cast to LinearLayout.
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

public final class DialogBleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvClose;

  public DialogBleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoading,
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
  public static DialogBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_loading, layout_loading, recycler_view, smart_refresh_layout, textView26 and
   * tv_close in that order; the first one absent ends the walk.
   */
  @NonNull
  public static DialogBleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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
      // findChildViewById is generic, so if a view with this ID exists but is not a
      // SmartRefreshLayout, the assignment throws ClassCastException instead of taking the null
      // path.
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

      // Reached only when all six lookups succeeded, so every field is non-null.
      return new DialogBleListBinding((LinearLayout) rootView, imgLoading, layoutLoading,
          recyclerView, smartRefreshLayout, textView26, tvClose);
    }
    // id still holds the last ID tried, which is the one that failed; e.g. a missing recycler_view
    // leaves R.id.recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
