/*
 * Binds the dialog_emergency_contact layout to seven typed child views plus its LinearLayout root.
 * These include a loading indicator, a list, a SmartRefreshLayout and three text views. inflate
 * creates the tree and delegates to bind, which resolves each child by id in declaration order and
 * stops at the first one that is missing. A binding is built only when all seven are found;
 * otherwise bind throws with the resource name of the missing id.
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

public final class DialogEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Comes from the SmartRefreshLayout library; like the other fields, it is only located here, and
   * no refresh behaviour is configured by this code.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCreate;

  public DialogEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLoading, @NonNull LinearLayout layoutLoading,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textView26, @NonNull TextView tvClose, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.layoutLoading = layoutLoading;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView26 = textView26;
    this.tvClose = tvClose;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation: with attachToParent true, the root is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups follow in the same order as the constructor parameters. Each one assigns id
      // before its check, so a failed check leaves the matching id for the message.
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

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      // Example: if the six earlier lookups succeed and tv_create is absent, id equals
      // R.id.tv_create and the exception names that entry.
      if (tvCreate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogEmergencyContactBinding((LinearLayout) rootView, imgLoading, layoutLoading,
          recyclerView, smartRefreshLayout, textView26, tvClose, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
