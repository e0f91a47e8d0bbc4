/*
 * Gives typed access to the views of the dialog_permission_rationale layout: a LinearLayout root,
 * a button container, the layoutBuTongYi and layoutTongYi layouts, and a content TextView. inflate
 * builds the tree and passes it to bind, which looks up four children in a fixed order and throws
 * on the first that is missing.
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

public final class DialogPermissionRationaleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout layoutBuTongYi;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutTongYi;

  @NonNull
  public final TextView tvContent;

  public DialogPermissionRationaleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout layoutBuTongYi,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout layoutTongYi,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.layoutBuTongYi = layoutBuTongYi;
    this.rootLayout = rootLayout;
    this.layoutTongYi = layoutTongYi;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the layout root rather than parent, and parent
    // still supplies layout params. A true attachToParent then calls addView, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRationaleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so on break it identifies the missing view. If
    // button_container and layout_bu_tong_yi are found but layout_tong_yi is not, the message
    // names layout_tong_yi, and tv_content is never checked.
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

      // The root needs no search because findChildViewById looks only below rootView. It is cast
      // directly, so this step can never take the break path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_tong_yi;
      LinearLayout layoutTongYi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTongYi == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogPermissionRationaleBinding((LinearLayout) rootView, buttonContainer,
          layoutBuTongYi, rootLayout, layoutTongYi, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
