/*
 * Binds the dialog_feedback_img_big layout to its LinearLayout root and one ImageView. inflate
 * builds the tree and passes it to bind, which looks up img_feedback and either returns the
 * binding or throws, naming that id.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogFeedbackImgBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFeedback;

  public DialogFeedbackImgBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFeedback) {
    this.rootView = rootView;
    this.imgFeedback = imgFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackImgBigBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_img_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackImgBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The only required view, so a missing-view failure always names img_feedback.
      id = R.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and otherwise throws ClassCastException.
      return new DialogFeedbackImgBigBinding((LinearLayout) rootView, imgFeedback
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
