/*
 * Exposes the views of the activity_home layout through final typed fields. The layout contains a
 * fragment container and three groups of layout, icon and label named call, home and me. Either
 * inflate overload builds the tree and calls bind. bind finds each required id beneath the root in
 * a fixed order and throws on the first one missing, so a returned binding always has every field
 * set.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMe;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutMe;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMe;

  /**
   * Found by img_call, the same id as imgCall, so both fields are one ImageView. The same sharing
   * links callText to tvCall, homeImage to imgHome, homeText to tvHome, meImage to imgMe, and
   * meText to tvMe.
   */
  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView callText;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView meImage;

  @NonNull
  public final TextView meText;

  public ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgCall,
      @NonNull ImageView imgHome, @NonNull ImageView imgMe, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutHome, @NonNull LinearLayout layoutMe, @NonNull TextView tvCall,
      @NonNull TextView tvHome, @NonNull TextView tvMe,
      @NonNull ImageView callImage, @NonNull TextView callText, @NonNull ImageView homeImage,
      @NonNull TextView homeText, @NonNull ImageView meImage, @NonNull TextView meText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgCall = imgCall;
    this.imgHome = imgHome;
    this.imgMe = imgMe;
    this.layoutCall = layoutCall;
    this.layoutHome = layoutHome;
    this.layoutMe = layoutMe;
    this.tvCall = tvCall;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.callImage = callImage;
    this.callText = callText;
    this.homeImage = homeImage;
    this.homeText = homeText;
    this.meImage = meImage;
    this.meText = meText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that served as bind's argument.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the root goes, typically as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attach stays false. Adding the root to the
    // parent is done by the flag check below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Requesting attachment with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id always names the lookup in progress, so after a break it identifies the missing view. For
    // example, if layout_me is absent, lookups stop there and id equals R.id.layout_me.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_me;
      ImageView imgMe = ViewBindings.findChildViewById(rootView, id);
      if (imgMe == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_me;
      LinearLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      // From here on, each id repeats one already checked above. Because the same root and id give
      // the same view, these lookups only fail if an earlier one for that id also failed.
      id = R.id.img_call;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.img_me;
      ImageView meImage = ViewBindings.findChildViewById(rootView, id);
      if (meImage == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView meText = ViewBindings.findChildViewById(rootView, id);
      if (meText == null) {
        break missingId;
      }

      // Every lookup found its view. The cast then requires the root to be a LinearLayout, or it
      // throws ClassCastException.
      return new ActivityHomeBinding((LinearLayout) rootView, fragmentContainer, imgCall, imgHome,
          imgMe, layoutCall, layoutHome, layoutMe, tvCall, tvHome, tvMe, callImage, callText, homeImage, homeText, meImage, meText);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
