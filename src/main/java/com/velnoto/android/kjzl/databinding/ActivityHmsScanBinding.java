/*
 * Wraps the views of the activity_hms_scan layout, rooted in a FrameLayout, in a binding object.
 * inflate builds the tree, and bind resolves each required id in the order shown. The binding is
 * created only if none is missing; otherwise a NullPointerException reports the first id that
 * could not be found.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityHmsScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgScanningLine;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView flushButton;

  @NonNull
  public final ImageView imageButton;

  /**
   * rimLayout comes from the rim id, just like rim, so both refer to one FrameLayout. backImage,
   * flushButton, imageButton and scanningLineImage pair the same way with backImg, flushBtn,
   * imgBtn and imgScanningLine.
   */
  @NonNull
  public final FrameLayout rimLayout;

  @NonNull
  public final ImageView scanningLineImage;

  public ActivityHmsScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn, @NonNull ImageView imgScanningLine,
      @NonNull FrameLayout rim, @NonNull ImageView scanArea,
      @NonNull ImageView backImage, @NonNull ImageView flushButton, @NonNull ImageView imageButton,
      @NonNull FrameLayout rimLayout, @NonNull ImageView scanningLineImage) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.imgScanningLine = imgScanningLine;
    this.rim = rim;
    this.scanArea = scanArea;
    this.backImage = backImage;
    this.flushButton = flushButton;
    this.imageButton = imageButton;
    this.rimLayout = rimLayout;
    this.scanningLineImage = scanningLineImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was called with.
    return rootView;
  }

  @NonNull
  public static ActivityHmsScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but without attaching. A null parent is
    // acceptable as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_hms_scan, parent, false);
    if (attachToParent) {
      // Throws if parent is null, because attaching needs a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Before each lookup the current id is recorded, so a break carries the failing id out. For
    // instance, if scan_area is absent, the later lookups are skipped and id equals
    // R.id.scan_area.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_scanning_line;
      ImageView imgScanningLine = ViewBindings.findChildViewById(rootView, id);
      if (imgScanningLine == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushButton = ViewBindings.findChildViewById(rootView, id);
      if (flushButton == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rimLayout = ViewBindings.findChildViewById(rootView, id);
      if (rimLayout == null) {
        break missingId;
      }

      id = R.id.img_scanning_line;
      ImageView scanningLineImage = ViewBindings.findChildViewById(rootView, id);
      if (scanningLineImage == null) {
        break missingId;
      }

      // All lookups passed; the root still has to be a FrameLayout for the cast to work.
      return new ActivityHmsScanBinding((FrameLayout) rootView, backImg, flushBtn, imgBtn,
          imgScanningLine, rim, scanArea, backImage, flushButton, imageButton, rimLayout, scanningLineImage);
    }
    // Builds the error from the recorded id's full resource name, for example one ending in
    // ":id/scan_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
