/*
 * Binds the dialog_family_list layout to typed fields for a settings image, a container layout, a
 * list and a text view, along with the LinearLayout root. inflate creates the tree and returns the
 * result of bind. bind finds four children by id in order and throws, naming the first one
 * missing. The root is exposed twice, as rootView and rootLayout, and both refer to the same
 * object.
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

public final class DialogFamilyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFamilySetting;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Holds the same LinearLayout as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFamilyGuanLi;

  public DialogFamilyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFamilySetting, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFamilyGuanLi) {
    this.rootView = rootView;
    this.imgFamilySetting = imgFamilySetting;
    this.layoutContainer = layoutContainer;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvFamilyGuanLi = tvFamilyGuanLi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_family_setting;
      ImageView imgFamilySetting = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilySetting == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // A cast, not a lookup: findChildViewById searches only below rootView and would not return
      // the root itself. The cast leaves id unchanged and cannot fail the block, so a missing
      // recycler_view is still reported by its own id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_family_guan_li;
      // Last of four checks; reaching the return means every lookup succeeded.
      TextView tvFamilyGuanLi = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyGuanLi == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as rootLayout.
      return new DialogFamilyListBinding((LinearLayout) rootView, imgFamilySetting, layoutContainer,
          rootLayout, recyclerView, tvFamilyGuanLi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
