/*
 * Binds the LinearLayout root of activity_instruction_book and its five child views into final
 * fields. Both inflate overloads create the root and pass it to bind, which looks up each child by
 * id. bind throws if any child is absent, so a returned instance always has every field filled.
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

public final class ActivityInstructionBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout layoutComProInfo;

  @NonNull
  public final TextView tvComProContent;

  @NonNull
  public final TextView tvComProName;

  @NonNull
  public final View viewLineBetween;

  /**
   * Only assigns the views; the non-null and same-tree guarantees come from bind, not from here.
   */
  public ActivityInstructionBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull LinearLayout layoutComProInfo,
      @NonNull TextView tvComProContent, @NonNull TextView tvComProName,
      @NonNull View viewLineBetween) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutComProInfo = layoutComProInfo;
    this.tvComProContent = tvComProContent;
    this.tvComProName = tvComProName;
    this.viewLineBetween = viewLineBetween;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout params declared on the root element are dropped until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater build layout params from parent while
    // leaving the adding to the next lines, so the value returned here is always the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_instruction_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go img_back, layout_com_pro_info, tv_com_pro_content, tv_com_pro_name,
    // view_line_between; the exception names the first of these that is absent, even when later
    // ones are absent too.
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_com_pro_info;
      LinearLayout layoutComProInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutComProInfo == null) {
        break missingId;
      }

      id = R.id.tv_com_pro_content;
      TextView tvComProContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComProContent == null) {
        break missingId;
      }

      id = R.id.tv_com_pro_name;
      TextView tvComProName = ViewBindings.findChildViewById(rootView, id);
      if (tvComProName == null) {
        break missingId;
      }

      id = R.id.view_line_between;
      View viewLineBetween = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBetween == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; if it is not, this
      // throws ClassCastException rather than the missing-view error.
      return new ActivityInstructionBookBinding((LinearLayout) rootView, imgBack, layoutComProInfo,
          tvComProContent, tvComProName, viewLineBetween);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
