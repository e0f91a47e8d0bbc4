/*
 * Gives typed access to the activity_leida_jian_ce layout. The layout has a save button, a back
 * layout, four IndicatorSeekBars from the com.warkiz.widget library, eight minus and plus
 * ImageViews, four more ImageViews and two TextViews. inflate creates the view tree and passes its
 * root to bind. bind resolves all nineteen child ids in declaration order and either builds the
 * holder or throws a NullPointerException naming the first absent id. The public fields are final
 * and set only in the constructor, so every reference stays fixed for the life of the binding.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityLeidaJianCeBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout, and getRoot hands back this exact object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgInstallationDrawing;

  /**
   * The height, front, left and right groups each have a minus field and a plus field bound here.
   * The plus fields keep the spelling of their ids, such as img_margin_front_plus_sing, so a
   * rename has to change the id and the field together.
   */
  @NonNull
  public final ImageView imgInstallationHeightMinus;

  @NonNull
  public final ImageView imgInstallationHeightPlusSign;

  @NonNull
  public final ImageView imgMarginFrontMinus;

  @NonNull
  public final ImageView imgMarginFrontPlusSing;

  @NonNull
  public final ImageView imgMarginLeftMinus;

  @NonNull
  public final ImageView imgMarginLeftPlusSing;

  @NonNull
  public final ImageView imgMarginRightMinus;

  @NonNull
  public final ImageView imgMarginRightPlusSing;

  /**
   * Each seek bar reference is cast to IndicatorSeekBar when bind assigns it. A layout element
   * with this id but another view type makes bind throw ClassCastException, not the missing-view
   * NullPointerException.
   */
  @NonNull
  public final IndicatorSeekBar seekBarInstallationHeight;

  @NonNull
  public final IndicatorSeekBar seekBarMarginFront;

  @NonNull
  public final IndicatorSeekBar seekBarMarginLeft;

  @NonNull
  public final IndicatorSeekBar seekBarMarginRight;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  /**
   * Takes twenty positional arguments, ten of them ImageViews in a run and four IndicatorSeekBars
   * together. Reordering the parameters without also reordering the call in bind still compiles
   * but swaps views between fields. No argument is checked, so only bind guarantees non-null
   * fields.
   */
  public ActivityLeidaJianCeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView imageView15, @NonNull ImageView imageView8,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgInstallationDrawing,
      @NonNull ImageView imgInstallationHeightMinus,
      @NonNull ImageView imgInstallationHeightPlusSign, @NonNull ImageView imgMarginFrontMinus,
      @NonNull ImageView imgMarginFrontPlusSing, @NonNull ImageView imgMarginLeftMinus,
      @NonNull ImageView imgMarginLeftPlusSing, @NonNull ImageView imgMarginRightMinus,
      @NonNull ImageView imgMarginRightPlusSing,
      @NonNull IndicatorSeekBar seekBarInstallationHeight,
      @NonNull IndicatorSeekBar seekBarMarginFront, @NonNull IndicatorSeekBar seekBarMarginLeft,
      @NonNull IndicatorSeekBar seekBarMarginRight, @NonNull TextView textView10,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imageView15 = imageView15;
    this.imageView8 = imageView8;
    this.imgBack = imgBack;
    this.imgInstallationDrawing = imgInstallationDrawing;
    this.imgInstallationHeightMinus = imgInstallationHeightMinus;
    this.imgInstallationHeightPlusSign = imgInstallationHeightPlusSign;
    this.imgMarginFrontMinus = imgMarginFrontMinus;
    this.imgMarginFrontPlusSing = imgMarginFrontPlusSing;
    this.imgMarginLeftMinus = imgMarginLeftMinus;
    this.imgMarginLeftPlusSing = imgMarginLeftPlusSing;
    this.imgMarginRightMinus = imgMarginRightMinus;
    this.imgMarginRightPlusSing = imgMarginRightPlusSing;
    this.seekBarInstallationHeight = seekBarInstallationHeight;
    this.seekBarMarginFront = seekBarMarginFront;
    this.seekBarMarginLeft = seekBarMarginLeft;
    this.seekBarMarginRight = seekBarMarginRight;
    this.textView10 = textView10;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaJianCeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaJianCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. Attaching is
    // done by addView below when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leida_jian_ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeidaJianCeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. The first
      // missing one in this sequence wins, and the rest are never looked up.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_installation_drawing;
      ImageView imgInstallationDrawing = ViewBindings.findChildViewById(rootView, id);
      if (imgInstallationDrawing == null) {
        break missingId;
      }

      id = R.id.img_installation_height_minus;
      ImageView imgInstallationHeightMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgInstallationHeightMinus == null) {
        break missingId;
      }

      id = R.id.img_installation_height_plus_sign;
      ImageView imgInstallationHeightPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (imgInstallationHeightPlusSign == null) {
        break missingId;
      }

      id = R.id.img_margin_front_minus;
      ImageView imgMarginFrontMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMarginFrontMinus == null) {
        break missingId;
      }

      id = R.id.img_margin_front_plus_sing;
      ImageView imgMarginFrontPlusSing = ViewBindings.findChildViewById(rootView, id);
      if (imgMarginFrontPlusSing == null) {
        break missingId;
      }

      id = R.id.img_margin_left_minus;
      ImageView imgMarginLeftMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMarginLeftMinus == null) {
        break missingId;
      }

      id = R.id.img_margin_left_plus_sing;
      ImageView imgMarginLeftPlusSing = ViewBindings.findChildViewById(rootView, id);
      if (imgMarginLeftPlusSing == null) {
        break missingId;
      }

      id = R.id.img_margin_right_minus;
      ImageView imgMarginRightMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMarginRightMinus == null) {
        break missingId;
      }

      id = R.id.img_margin_right_plus_sing;
      ImageView imgMarginRightPlusSing = ViewBindings.findChildViewById(rootView, id);
      if (imgMarginRightPlusSing == null) {
        break missingId;
      }

      // The seek bars are looked up 14th to 17th. If seek_bar_margin_left is absent, the 15
      // lookups before it have succeeded, bind breaks on the 16th, and seek_bar_margin_right,
      // textView10 and textView12 are skipped.
      id = R.id.seek_bar_installation_height;
      IndicatorSeekBar seekBarInstallationHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarInstallationHeight == null) {
        break missingId;
      }

      id = R.id.seek_bar_margin_front;
      IndicatorSeekBar seekBarMarginFront = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMarginFront == null) {
        break missingId;
      }

      id = R.id.seek_bar_margin_left;
      IndicatorSeekBar seekBarMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMarginLeft == null) {
        break missingId;
      }

      id = R.id.seek_bar_margin_right;
      IndicatorSeekBar seekBarMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMarginRight == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The root cast here is the last way
      // bind can fail.
      return new ActivityLeidaJianCeBinding((LinearLayout) rootView, btnSave, imageView15,
          imageView8, imgBack, imgInstallationDrawing, imgInstallationHeightMinus,
          imgInstallationHeightPlusSign, imgMarginFrontMinus, imgMarginFrontPlusSing,
          imgMarginLeftMinus, imgMarginLeftPlusSing, imgMarginRightMinus, imgMarginRightPlusSing,
          seekBarInstallationHeight, seekBarMarginFront, seekBarMarginLeft, seekBarMarginRight,
          textView10, textView12);
    }
    // After a break, id holds the failed lookup's resource id, and getResourceName turns it into a
    // qualified name for the message. For example, a missing btn_save is reported before any other
    // id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
