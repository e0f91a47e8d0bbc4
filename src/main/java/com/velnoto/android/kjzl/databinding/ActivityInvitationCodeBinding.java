/*
 * Binds the activity_invitation_code layout: a LinearLayout root holding a Button, an EditText, an
 * ImageView and a TextView, each kept in a final field. Callers obtain an instance from inflate,
 * which inflates the layout and hands the root to bind, or from bind directly on an existing view.
 * bind throws when any of the four ids is missing, so no field is ever null.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final EditText editInvitationCode;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView tvPass;

  /**
   * Stores the four views as given; bind is the caller that has already checked each one exists.
   */
  public ActivityInvitationCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull EditText editInvitationCode, @NonNull ImageView imageView17,
      @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.editInvitationCode = editInvitationCode;
    this.imageView17 = imageView17;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent with the layout params built during
   * inflation, so parent must then be non-null.
   */
  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result goes into a typed local, so a view under btn_join that is not a Button
    // throws ClassCastException here rather than the missing-id NullPointerException.
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.edit_invitation_code;
      EditText editInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (editInvitationCode == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      return new ActivityInvitationCodeBinding((LinearLayout) rootView, btnJoin, editInvitationCode,
          imageView17, tvPass);
    }
    // For example, if btn_join and edit_invitation_code resolve but imageView17 does not, id still
    // equals R.id.imageView17 here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
