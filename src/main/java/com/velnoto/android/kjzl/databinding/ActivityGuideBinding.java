/*
 * Holds typed references to the views of the activity_guide layout, whose root is a FrameLayout.
 * inflate creates the layout and delegates to bind. bind checks each required id and throws a
 * NullPointerException that names the first missing one. Once built, the binding only hands out
 * the references it received.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velnoto.android.kjzl.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnExperienceImmediately;

  @NonNull
  public final ImageView dotOneImg;

  @NonNull
  public final ImageView dotThreeImg;

  @NonNull
  public final ImageView dotTwoImg;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Bound from dot_one_img, the id that dotOneImg also uses, so the two fields are the same view.
   * dotThreeImage, dotTwoImage, experienceButton and pager likewise repeat dotThreeImg, dotTwoImg,
   * btnExperienceImmediately and viewPager2.
   */
  @NonNull
  public final ImageView dotOneImage;

  @NonNull
  public final ImageView dotThreeImage;

  @NonNull
  public final ImageView dotTwoImage;

  @NonNull
  public final Button experienceButton;

  @NonNull
  public final ViewPager2 pager;

  public ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnExperienceImmediately, @NonNull ImageView dotOneImg,
      @NonNull ImageView dotThreeImg, @NonNull ImageView dotTwoImg,
      @NonNull ViewPager2 viewPager2,
      @NonNull ImageView dotOneImage, @NonNull ImageView dotThreeImage,
      @NonNull ImageView dotTwoImage, @NonNull Button experienceButton, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.btnExperienceImmediately = btnExperienceImmediately;
    this.dotOneImg = dotOneImg;
    this.dotThreeImg = dotThreeImg;
    this.dotTwoImg = dotTwoImg;
    this.viewPager2 = viewPager2;
    this.dotOneImage = dotOneImage;
    this.dotThreeImage = dotThreeImage;
    this.dotTwoImage = dotTwoImage;
    this.experienceButton = experienceButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the FrameLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching, if requested, happens just
    // below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is updated before every lookup. When a break leaves the block, id still names the view
    // that was missing. For example, a layout without view_pager2 exits with id equal to
    // R.id.view_pager2.
    missingId: {
      id = R.id.btn_experience_immediately;
      Button btnExperienceImmediately = ViewBindings.findChildViewById(rootView, id);
      if (btnExperienceImmediately == null) {
        break missingId;
      }

      id = R.id.dot_one_img;
      ImageView dotOneImg = ViewBindings.findChildViewById(rootView, id);
      if (dotOneImg == null) {
        break missingId;
      }

      id = R.id.dot_three_img;
      ImageView dotThreeImg = ViewBindings.findChildViewById(rootView, id);
      if (dotThreeImg == null) {
        break missingId;
      }

      id = R.id.dot_two_img;
      ImageView dotTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (dotTwoImg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.dot_one_img;
      ImageView dotOneImage = ViewBindings.findChildViewById(rootView, id);
      if (dotOneImage == null) {
        break missingId;
      }

      id = R.id.dot_three_img;
      ImageView dotThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (dotThreeImage == null) {
        break missingId;
      }

      id = R.id.dot_two_img;
      ImageView dotTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (dotTwoImage == null) {
        break missingId;
      }

      id = R.id.btn_experience_immediately;
      Button experienceButton = ViewBindings.findChildViewById(rootView, id);
      if (experienceButton == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; a different root type throws
      // ClassCastException here.
      return new ActivityGuideBinding((FrameLayout) rootView, btnExperienceImmediately, dotOneImg,
          dotThreeImg, dotTwoImg, viewPager2, dotOneImage, dotThreeImage, dotTwoImage, experienceButton, pager);
    }
    // Turns the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
