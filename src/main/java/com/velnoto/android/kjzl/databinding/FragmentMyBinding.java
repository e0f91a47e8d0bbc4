/*
 * Binds the views of the fragment_my layout to typed, final fields. inflate builds the tree from
 * that layout and forwards its root to bind. bind runs thirteen id lookups in a fixed order. It
 * returns a binding only when all of them find a view, and otherwise throws a NullPointerException
 * naming the first missing id. The root must be a RelativeLayout, and no field can be reassigned
 * after construction.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the root to RelativeLayout before constructing, so another
   * root type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The lookup is assigned to a CircleImageView local in bind, so a view with this id of another
   * class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView newVersionImage;

  @NonNull
  public final LinearLayout appSettingsLayout;

  @NonNull
  public final LinearLayout commonProblemLayout;

  @NonNull
  public final LinearLayout familyManageLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout problemFeedbackLayout;

  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final LinearLayout systemUpgradeLayout;

  /**
   * Both this field and nameText and phoneText are plain TextViews looked up by separate ids, so
   * each must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView appVersionNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Stores the fourteen references in order and checks nothing, so views handed in directly are
   * not checked against the layout.
   */
  public FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView headImage,
      @NonNull ImageView imageView9, @NonNull ImageView newVersionImage,
      @NonNull LinearLayout appSettingsLayout, @NonNull LinearLayout commonProblemLayout,
      @NonNull LinearLayout familyManageLayout, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout problemFeedbackLayout, @NonNull LinearLayout scLayout,
      @NonNull LinearLayout systemUpgradeLayout, @NonNull TextView appVersionNameText,
      @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.imageView9 = imageView9;
    this.newVersionImage = newVersionImage;
    this.appSettingsLayout = appSettingsLayout;
    this.commonProblemLayout = commonProblemLayout;
    this.familyManageLayout = familyManageLayout;
    this.messageLayout = messageLayout;
    this.problemFeedbackLayout = problemFeedbackLayout;
    this.scLayout = scLayout;
    this.systemUpgradeLayout = systemUpgradeLayout;
    this.appVersionNameText = appVersionNameText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attaching is left false here.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so the break leaves it on the id that failed. For
    // example, if tv_phone alone is missing, the twelve lookups before it succeed and id ends as
    // R.id.tv_phone.
    int id;
    missingId: {
      id = R.id.head_civ;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_new_version;
      ImageView newVersionImage = ViewBindings.findChildViewById(rootView, id);
      if (newVersionImage == null) {
        break missingId;
      }

      id = R.id.layout_app_settings;
      LinearLayout appSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsLayout == null) {
        break missingId;
      }

      id = R.id.layout_common_problem;
      LinearLayout commonProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonProblemLayout == null) {
        break missingId;
      }

      // The local and field are named familyManageLayout while the id looked up is
      // layout_family_guan_li, so renaming one side means keeping this pairing by hand.
      id = R.id.layout_family_guan_li;
      LinearLayout familyManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyManageLayout == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.layout_problem_feedback;
      LinearLayout problemFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemFeedbackLayout == null) {
        break missingId;
      }

      // scLayout is bound to the id layout_sc, one of the ten LinearLayouts that must all be
      // present.
      id = R.id.layout_sc;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.layout_system_upgrade;
      LinearLayout systemUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_version_name;
      TextView appVersionNameText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentMyBinding((RelativeLayout) rootView, headImage, imageView9, newVersionImage,
          appSettingsLayout, commonProblemLayout, familyManageLayout, messageLayout,
          problemFeedbackLayout, scLayout, systemUpgradeLayout, appVersionNameText, nameText,
          phoneText);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
