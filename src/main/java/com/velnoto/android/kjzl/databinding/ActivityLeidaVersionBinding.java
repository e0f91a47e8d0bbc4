/*
 * Gives typed access to the views of the activity_leida_version layout, which consists of six
 * LinearLayout rows and five text views. The inflate overloads inflate that layout, add it to a
 * parent only on request, and pass the root to bind. bind finds all eleven children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it wraps
 * them, together with the root cast to LinearLayout, in an instance whose fields never change.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * A view binding for a layout file.
 */
public final class ActivityLeidaVersionBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind. getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the img_back id but typed LinearLayout here. The layout must therefore declare
   * img_back on a LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout hardwareVersionLayout;

  @NonNull
  public final LinearLayout leidaSnLayout;

  @NonNull
  public final LinearLayout leidaTypeLayout;

  @NonNull
  public final LinearLayout algorithmVersionLayout;

  @NonNull
  public final LinearLayout appVersionLayout;

  @NonNull
  public final TextView hardwareVersionText;

  @NonNull
  public final TextView leidaSnText;

  @NonNull
  public final TextView leidaTypeText;

  @NonNull
  public final TextView algorithmVersionText;

  @NonNull
  public final TextView appVersionText;

  /**
   * Only copies its arguments into the final fields. The argument order must line up with the call
   * in bind, because many parameters share a type and a swap would go unnoticed by the compiler.
   */
  public ActivityLeidaVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout hardwareVersionLayout,
      @NonNull LinearLayout leidaSnLayout, @NonNull LinearLayout leidaTypeLayout,
      @NonNull LinearLayout algorithmVersionLayout, @NonNull LinearLayout appVersionLayout,
      @NonNull TextView hardwareVersionText, @NonNull TextView leidaSnText,
      @NonNull TextView leidaTypeText, @NonNull TextView algorithmVersionText,
      @NonNull TextView appVersionText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.hardwareVersionLayout = hardwareVersionLayout;
    this.leidaSnLayout = leidaSnLayout;
    this.leidaTypeLayout = leidaTypeLayout;
    this.algorithmVersionLayout = algorithmVersionLayout;
    this.appVersionLayout = appVersionLayout;
    this.hardwareVersionText = hardwareVersionText;
    this.leidaSnText = leidaSnText;
    this.leidaTypeText = leidaTypeText;
    this.algorithmVersionText = algorithmVersionText;
    this.appVersionText = appVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the version layout using parent only for layout params. The addView call attaches the
   * root afterwards when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityLeidaVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leida_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the back row first, then the five version rows, then their five text views. It exits
   * the labeled block at the first null result.
   */
  @NonNull
  public static ActivityLeidaVersionBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it still holds the id whose lookup returned
    // null.
    int id;
    missingId: {
      // For example, if img_back resolves but layout_gu_jian_version does not, the break happens
      // with id equal to R.id.layout_gu_jian_version.
      id = R.id.img_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_gu_jian_version;
      LinearLayout hardwareVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (hardwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.layout_leida_sn;
      LinearLayout leidaSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (leidaSnLayout == null) {
        break missingId;
      }

      id = R.id.layout_leida_type;
      LinearLayout leidaTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leidaTypeLayout == null) {
        break missingId;
      }

      id = R.id.layout_suan_fa_version;
      LinearLayout algorithmVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (algorithmVersionLayout == null) {
        break missingId;
      }

      id = R.id.layout_ying_yong_version;
      LinearLayout appVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLayout == null) {
        break missingId;
      }

      id = R.id.tv_gu_jian_version;
      TextView hardwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (hardwareVersionText == null) {
        break missingId;
      }

      id = R.id.tv_leida_sn;
      TextView leidaSnText = ViewBindings.findChildViewById(rootView, id);
      if (leidaSnText == null) {
        break missingId;
      }

      id = R.id.tv_leida_type;
      TextView leidaTypeText = ViewBindings.findChildViewById(rootView, id);
      if (leidaTypeText == null) {
        break missingId;
      }

      id = R.id.tv_suan_fa_version;
      TextView algorithmVersionText = ViewBindings.findChildViewById(rootView, id);
      if (algorithmVersionText == null) {
        break missingId;
      }

      id = R.id.tv_ying_yong_version;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityLeidaVersionBinding((LinearLayout) rootView, backLayout,
          hardwareVersionLayout, leidaSnLayout, leidaTypeLayout, algorithmVersionLayout,
          appVersionLayout, hardwareVersionText, leidaSnText, leidaTypeText, algorithmVersionText,
          appVersionText);
    }
    // Converts the failing id to its full resource name for the message, so the error points
    // directly at the entry in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
