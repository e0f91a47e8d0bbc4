/*
 * Binds the views of the list_message layout to fields so a caller can fill them without repeated
 * lookups. inflate creates the tree unattached, optionally adds it to the parent, and passes it to
 * bind. bind resolves each field by id in a fixed order and throws, naming the first id it cannot
 * find. The thirteen child fields resolve to only five distinct ids. device_logo_civ feeds
 * deviceLogoCiv, deviceLogo and imgDeviceType. img_checked feeds imgChecked, checkedImage and
 * imgCheck. tv_name feeds tvName, nameText and tvTitle. tv_content and tv_time each feed two
 * fields.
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

public final class ListMessageBinding implements ViewBinding {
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
  public final ImageView checkedImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CircleImageView deviceLogo;

  @NonNull
  public final ImageView imgCheck;

  /**
   * imgDeviceType is found by device_logo_civ, so it is the same view as deviceLogoCiv and
   * deviceLogo, and setting its image changes theirs.
   */
  @NonNull
  public final CircleImageView imgDeviceType;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * tvTitle is looked up with tv_name, so it is the same TextView as tvName and nameText.
   */
  @NonNull
  public final TextView tvTitle;

  public ListMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView deviceLogoCiv, @NonNull ImageView imgChecked,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull ImageView checkedImage, @NonNull TextView contentText,
      @NonNull CircleImageView deviceLogo, @NonNull ImageView imgCheck,
      @NonNull CircleImageView imgDeviceType, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deviceLogoCiv = deviceLogoCiv;
    this.imgChecked = imgChecked;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.checkedImage = checkedImage;
    this.contentText = contentText;
    this.deviceLogo = deviceLogo;
    this.imgCheck = imgCheck;
    this.imgDeviceType = imgDeviceType;
    this.nameText = nameText;
    this.timeText = timeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before every lookup so that, after a break, it holds the id that produced
    // null; repeated ids are simply searched again and return the view already found.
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

      id = R.id.img_checked;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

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

      id = R.id.img_checked;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.device_logo_civ;
      CircleImageView imgDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceType == null) {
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

      id = R.id.tv_name;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type fails here with
      // ClassCastException, after all child lookups have succeeded.
      return new ListMessageBinding((RelativeLayout) rootView, deviceLogoCiv, imgChecked, tvContent,
          tvName, tvTime, checkedImage, contentText, deviceLogo, imgCheck, imgDeviceType, nameText, timeText, tvTitle);
    }
    // Example: if tv_time is absent, the first break comes at the tv_time lookup, and the message
    // names that id, ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
