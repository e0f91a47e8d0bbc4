/*
 * Binds the dialog_leida_qu_yu_type layout's RecyclerView and two TextViews to final fields.
 * inflate builds the view tree, and bind resolves each id or throws a NullPointerException naming
 * the first id it cannot find. The tv_close id is looked up twice, so tvClose and closeText hold
 * the same TextView.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogLeidaQuYuTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvClose;

  /**
   * Alias of tvClose, filled from the same tv_close id.
   */
  @NonNull
  public final TextView closeText;

  public DialogLeidaQuYuTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView26, @NonNull TextView tvClose,
      @NonNull TextView closeText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView26 = textView26;
    this.tvClose = tvClose;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DialogLeidaQuYuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root, which bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_leida_qu_yu_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeidaQuYuTypeBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the failure path after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Repeats the tv_close lookup. Its result is the view already stored in tvClose.
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other type throws a ClassCastException here, after
      // all the lookups have passed.
      return new DialogLeidaQuYuTypeBinding((LinearLayout) rootView, recyclerView, textView26,
          tvClose, closeText);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
