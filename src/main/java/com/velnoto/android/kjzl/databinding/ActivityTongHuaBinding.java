/*
 * Holds typed references to the views of the activity_tong_hua layout, so callers reach each view
 * through a field instead of repeated lookups. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up twenty child views by id in a fixed order and calls the constructor
 * only after all of them are found. A caller with an already inflated tree can call bind directly.
 * A missing id, or a root that is not a LinearLayout, makes bind throw, so it never returns a
 * partly filled binding.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTongHuaBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout; getRoot returns it, and every other field is
   * one of its descendants.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView answerHangUpImg;

  @NonNull
  public final TextView answerTv;

  /**
   * Typed LinearLayout, as are callLayout, microphoneLayout and speakerLayout; if the layout puts
   * one of these ids on another class, bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout beihujiaoLayout;

  @NonNull
  public final ImageView callHangUpImg;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView hangUpTv;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view under head_civ must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView headCiv;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imgMicrophone;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView jietingImg;

  @NonNull
  public final LinearLayout microphoneLayout;

  @NonNull
  public final TextView microphoneTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final TextView speakerTv;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvThMsg;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTonghuaHint;

  /**
   * Only stores the references; the NonNull annotations are not checked at run time, so the
   * no-null guarantee comes from bind, not from calling this constructor directly.
   */
  public ActivityTongHuaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerHangUpImg, @NonNull TextView answerTv,
      @NonNull LinearLayout beihujiaoLayout, @NonNull ImageView callHangUpImg,
      @NonNull LinearLayout callLayout, @NonNull TextView hangUpTv,
      @NonNull CircleImageView headCiv, @NonNull ImageView imageView10,
      @NonNull ImageView imgMicrophone, @NonNull ImageView imgSpeaker, @NonNull ImageView jietingImg,
      @NonNull LinearLayout microphoneLayout, @NonNull TextView microphoneTv,
      @NonNull TextView nameTv, @NonNull LinearLayout speakerLayout, @NonNull TextView speakerTv,
      @NonNull TextView textView25, @NonNull TextView tvThMsg, @NonNull TextView tvTimer,
      @NonNull TextView tvTonghuaHint) {
    this.rootView = rootView;
    this.answerHangUpImg = answerHangUpImg;
    this.answerTv = answerTv;
    this.beihujiaoLayout = beihujiaoLayout;
    this.callHangUpImg = callHangUpImg;
    this.callLayout = callLayout;
    this.hangUpTv = hangUpTv;
    this.headCiv = headCiv;
    this.imageView10 = imageView10;
    this.imgMicrophone = imgMicrophone;
    this.imgSpeaker = imgSpeaker;
    this.jietingImg = jietingImg;
    this.microphoneLayout = microphoneLayout;
    this.microphoneTv = microphoneTv;
    this.nameTv = nameTv;
    this.speakerLayout = speakerLayout;
    this.speakerTv = speakerTv;
    this.textView25 = textView25;
    this.tvThMsg = tvThMsg;
    this.tvTimer = tvTimer;
    this.tvTonghuaHint = tvTonghuaHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root tag's layout_ attributes into layout
   * parameters.
   */
  @NonNull
  public static ActivityTongHuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTongHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout's root, and bind needs that root; a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tong_hua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when every lookup succeeds. Example: if answer_tv is absent, the first
   * lookup passes and the second returns null. The block is left with id equal to R.id.answer_tv,
   * and the rest are never looked up.
   */
  @NonNull
  public static ActivityTongHuaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.answer_hang_up_img;
      // findChildViewById searches the descendants of rootView, not rootView itself. The
      // assignment checks its generic result, so a view of another class under this id throws
      // ClassCastException instead of yielding null.
      ImageView answerHangUpImg = ViewBindings.findChildViewById(rootView, id);
      if (answerHangUpImg == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.beihujiao_layout;
      LinearLayout beihujiaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (beihujiaoLayout == null) {
        break missingId;
      }

      id = R.id.call_hang_up_img;
      ImageView callHangUpImg = ViewBindings.findChildViewById(rootView, id);
      if (callHangUpImg == null) {
        break missingId;
      }

      id = R.id.call_layout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.hang_up_tv;
      TextView hangUpTv = ViewBindings.findChildViewById(rootView, id);
      if (hangUpTv == null) {
        break missingId;
      }

      id = R.id.head_civ;
      CircleImageView headCiv = ViewBindings.findChildViewById(rootView, id);
      if (headCiv == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.img_microphone;
      ImageView imgMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imgMicrophone == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.jieting_img;
      ImageView jietingImg = ViewBindings.findChildViewById(rootView, id);
      if (jietingImg == null) {
        break missingId;
      }

      id = R.id.microphone_layout;
      LinearLayout microphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (microphoneLayout == null) {
        break missingId;
      }

      id = R.id.microphone_tv;
      TextView microphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (microphoneTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.speaker_layout;
      LinearLayout speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.speaker_tv;
      TextView speakerTv = ViewBindings.findChildViewById(rootView, id);
      if (speakerTv == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_th_msg;
      TextView tvThMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvThMsg == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_tonghua_hint;
      TextView tvTonghuaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTonghuaHint == null) {
        break missingId;
      }

      // Assumes the layout's top view is a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityTongHuaBinding((LinearLayout) rootView, answerHangUpImg, answerTv,
          beihujiaoLayout, callHangUpImg, callLayout, hangUpTv, headCiv, imageView10, imgMicrophone,
          imgSpeaker, jietingImg, microphoneLayout, microphoneTv, nameTv, speakerLayout, speakerTv,
          textView25, tvThMsg, tvTimer, tvTonghuaHint);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
