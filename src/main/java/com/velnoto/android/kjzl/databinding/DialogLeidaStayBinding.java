/*
 * Binds the dialog_leida_stay layout: a RecyclerView looked up by recycler_view, a TextView by
 * textView26, and tv_close exposed twice as tvClose and closeText. bind either returns a complete
 * binding or throws a NullPointerException naming the first id that is absent.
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

public final class DialogLeidaStayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvClose;

  /**
   * Same TextView as tvClose, because bind resolves both from tv_close.
   */
  @NonNull
  public final TextView closeText;

  public DialogLeidaStayBinding(@NonNull LinearLayout rootView,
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
   * Passing attachToParent as true with a null parent fails at parent.addView, after inflation.
   */
  @NonNull
  public static DialogLeidaStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is done separately, so the value
    // returned is always the layout root.
    View root = inflater.inflate(R.layout.dialog_leida_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeidaStayBinding bind(@NonNull View rootView) {
    // The most recent id tried, kept outside the block so the error path can report it.
    int id;
    missingId: {
      // Lookups go in field order, and the first null result ends the block.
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

      // Second lookup of tv_close on the same tree, so it yields the view already held in tvClose.
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found. A root of another type
      // fails here with a ClassCastException.
      return new DialogLeidaStayBinding((LinearLayout) rootView, recyclerView, textView26, tvClose, closeText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
