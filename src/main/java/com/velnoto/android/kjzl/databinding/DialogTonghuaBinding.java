/*
 * Binds the dialog_tonghua layout: inflate creates the tree, and bind finds four images (one a
 * CircleImageView) and the tv_user_name text beneath the FrameLayout root, then wraps them in one
 * holder. The root and rootCopy fields get no lookup of their own. Both are the same object as
 * rootView, so a change made through any of the three shows in all of them.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTonghuaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView answerHangUpImg;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView jietingImg;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final FrameLayout rootCopy;

  public DialogTonghuaBinding(@NonNull FrameLayout rootView, @NonNull ImageView answerHangUpImg,
      @NonNull ImageView imageView10, @NonNull CircleImageView imgHead,
      @NonNull ImageView jietingImg, @NonNull FrameLayout root, @NonNull TextView tvUserName,
      @NonNull FrameLayout rootCopy) {
    this.rootView = rootView;
    this.answerHangUpImg = answerHangUpImg;
    this.imageView10 = imageView10;
    this.imgHead = imgHead;
    this.jietingImg = jietingImg;
    this.root = root;
    this.tvUserName = tvUserName;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTonghuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the result the layout's root, which bind needs; adding it to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tonghua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTonghuaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each search, so on a break it holds the first absent view in this
    // order. For example, with jieting_img missing, tv_user_name is never searched and the message
    // names jieting_img.
    missingId: {
      id = R.id.answer_hang_up_img;
      ImageView answerHangUpImg = ViewBindings.findChildViewById(rootView, id);
      if (answerHangUpImg == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.jieting_img;
      ImageView jietingImg = ViewBindings.findChildViewById(rootView, id);
      if (jietingImg == null) {
        break missingId;
      }

      // This value is taken straight from the cast root rather than searched for, so this step
      // cannot break out; it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      FrameLayout rootCopy = (FrameLayout) rootView;

      return new DialogTonghuaBinding((FrameLayout) rootView, answerHangUpImg, imageView10, imgHead,
          jietingImg, root, tvUserName, rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
