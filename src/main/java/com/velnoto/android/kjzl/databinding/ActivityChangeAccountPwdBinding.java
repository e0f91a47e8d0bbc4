/*
 * Gives typed access to the views of the activity_change_account_pwd layout. Either inflate
 * overload builds the view tree and hands it to bind, which finds each required child by id and
 * stops with an exception if one is absent. getRoot returns the top LinearLayout, to be used as
 * the screen's content.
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

public final class ActivityChangeAccountPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  public ActivityChangeAccountPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView tvEmailTitle, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the addView call below does any attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_account_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountPwdBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so a break reports the first missing view; e.g. with img_back
    // present and tv_email_title absent, the message names tv_email_title.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      return new ActivityChangeAccountPwdBinding((LinearLayout) rootView, imgBack, tvEmailTitle,
          tvPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
