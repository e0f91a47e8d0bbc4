/*
 * Holds typed references to the views of the activity_multi_language layout, so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, and bind can also take a tree inflated
 * elsewhere. bind resolves every child id and then either builds the binding or throws. The root
 * and the five child references are final and set once in the constructor, so an instance always
 * describes the one tree it was built from.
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

public final class ActivityMultiLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgMultiLanguageCn;

  @NonNull
  public final ImageView imgMultiLanguageEn;

  @NonNull
  public final LinearLayout layoutMultiLanguageCn;

  @NonNull
  public final LinearLayout layoutMultiLanguageEn;

  public ActivityMultiLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgMultiLanguageCn,
      @NonNull ImageView imgMultiLanguageEn, @NonNull LinearLayout layoutMultiLanguageCn,
      @NonNull LinearLayout layoutMultiLanguageEn) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMultiLanguageCn = imgMultiLanguageCn;
    this.imgMultiLanguageEn = imgMultiLanguageEn;
    this.layoutMultiLanguageCn = layoutMultiLanguageCn;
    this.layoutMultiLanguageEn = layoutMultiLanguageEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for the root
    // without adding it yet. The root is attached explicitly afterwards, so bind sees the same
    // tree either way. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_multi_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in field order and the first miss wins: if img_back and layout_multi_language_en
    // are both absent, only img_back is reported.
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_multi_language_cn;
      ImageView imgMultiLanguageCn = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiLanguageCn == null) {
        break missingId;
      }

      id = R.id.img_multi_language_en;
      ImageView imgMultiLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiLanguageEn == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_cn;
      LinearLayout layoutMultiLanguageCn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiLanguageCn == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_en;
      LinearLayout layoutMultiLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiLanguageEn == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so bind throws ClassCastException when
      // handed a view that is not a LinearLayout.
      return new ActivityMultiLanguageBinding((LinearLayout) rootView, imgBack, imgMultiLanguageCn,
          imgMultiLanguageEn, layoutMultiLanguageCn, layoutMultiLanguageEn);
    }
    // getResourceName yields the full name, for example package:id/img_back, so the message
    // carries the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
