/*
 * Caches the child views of the list_my_feedback layout in typed fields. inflate inflates without
 * attaching, adds the root to parent on request, and delegates to bind. bind looks up each id in
 * turn and builds the binding once all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The nine child fields use five ids, so contentText mirrors
 * tvContent, deviceLogo mirrors deviceLogoCiv, nameText mirrors tvName and timeText mirrors
 * tvTime; only imgChecked has a field of its own.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListMyFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView deviceLogoCiv;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CircleImageView deviceLogo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public ListMyFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView deviceLogoCiv, @NonNull ImageView imgChecked,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView contentText, @NonNull CircleImageView deviceLogo, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.deviceLogoCiv = deviceLogoCiv;
    this.imgChecked = imgChecked;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.contentText = contentText;
    this.deviceLogo = deviceLogo;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added by addView below, so a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break jumps past the return to the throw below, carrying in id the lookup that came back
    // null.
    missingId: {
      id = R.id.device_logo_civ;
      CircleImageView deviceLogoCiv = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogoCiv == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Lookups from here repeat ids already found above, so each returns the same view as its
      // earlier field.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.device_logo_civ;
      CircleImageView deviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout.
      return new ListMyFeedbackBinding((RelativeLayout) rootView, deviceLogoCiv, imgChecked,
          tvContent, tvName, tvTime, contentText, deviceLogo, nameText, timeText);
    }
    // getResourceName gives the full resource name for the message; an id unknown to these
    // resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
