/*
 * Binds the dialog_feedback_device_type layout to three typed children under a LinearLayout root:
 * a list, a text view and a close text view. inflate creates the tree from the resource and
 * delegates to bind. bind looks up recycler_view, then textView26, then tv_close, and only
 * constructs the binding when none is missing.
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

public final class DialogFeedbackDeviceTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The list view found under the root; no adapter is attached by the code here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvClose;

  public DialogFeedbackDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView26,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView26 = textView26;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; the conditional addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_feedback_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackDeviceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView26;
      // Example: a layout with recycler_view but no textView26 breaks here with id
      // R.id.textView26, and tv_close is never checked.
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogFeedbackDeviceTypeBinding((LinearLayout) rootView, recyclerView, textView26,
              tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
