/*
 * Holds typed references to the root LinearLayout and the three TextViews of the dialog_log_out
 * layout, so callers need no id lookups of their own. inflate builds the view tree and passes its
 * root to bind, while bind can also wrap a tree that already exists. bind resolves each child and
 * throws if any is absent, so every instance it returns has all four fields non-null.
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

public final class DialogLogOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvYuyintonghua;

  public DialogLogOutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLogOut, @NonNull TextView tvYuyintonghua) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLogOut = tvLogOut;
    this.tvYuyintonghua = tvYuyintonghua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it. Attaching
    // here would make inflate return parent instead of the root that bind needs, so attaching is
    // done by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, with tv_cancel found but tv_log_out absent, the exception names
    // tv_log_out, and tv_yuyintonghua is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_yuyintonghua;
      TextView tvYuyintonghua = ViewBindings.findChildViewById(rootView, id);
      if (tvYuyintonghua == null) {
        break missingId;
      }

      return new DialogLogOutBinding((LinearLayout) rootView, tvCancel, tvLogOut, tvYuyintonghua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
