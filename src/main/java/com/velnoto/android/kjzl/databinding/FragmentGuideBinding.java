/*
 * Binds the views of the fragment_guide layout to typed, final fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds each required child by id in a
 * fixed order. It then either returns a binding holding all of them or throws an exception naming
 * the first id it could not find. Because every field is final and set once in the constructor, a
 * binding keeps pointing at the one tree it was built from.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class FragmentGuideBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the root it is given to LinearLayout, so any other root
   * type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button experienceButton;

  @NonNull
  public final ImageView dotOneImage;

  @NonNull
  public final ImageView dotThreeImage;

  @NonNull
  public final ImageView dotTwoImage;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * Only stores the references it is given and does no lookup or checking, so views passed here
   * directly are not matched against any layout.
   */
  public FragmentGuideBinding(@NonNull LinearLayout rootView, @NonNull Button experienceButton,
      @NonNull ImageView dotOneImage, @NonNull ImageView dotThreeImage,
      @NonNull ImageView dotTwoImage, @NonNull ImageView imageView20, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo) {
    this.rootView = rootView;
    this.experienceButton = experienceButton;
    this.dotOneImage = dotOneImage;
    this.dotThreeImage = dotThreeImage;
    this.dotTwoImage = dotTwoImage;
    this.imageView20 = imageView20;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attaching is left
    // false here and done below only when asked.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if dot_three_img is absent, the first two lookups succeed, id stays
    // R.id.dot_three_img, and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_experience_immediately;
      Button experienceButton = ViewBindings.findChildViewById(rootView, id);
      if (experienceButton == null) {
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

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_three;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentGuideBinding((LinearLayout) rootView, experienceButton, dotOneImage,
          dotThreeImage, dotTwoImage, imageView20, layoutOne, layoutThree, layoutTwo);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
