/*
 * Binds the dialog_app_multi_language layout: cancel and submit rows, a prompt message, and the
 * root LinearLayout, which also serves as the content layout. inflate builds the layout and calls
 * bind, which resolves the children in order and throws a NullPointerException naming the first
 * missing id.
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

public final class DialogAppMultiLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView promptMessageText;

  /**
   * rootView and contentLayout are separate parameters, but bind passes the same root for both.
   */
  public DialogAppMultiLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout submitLayout, @NonNull TextView promptMessageText) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.contentLayout = contentLayout;
    this.submitLayout = submitLayout;
    this.promptMessageText = promptMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only this three-argument inflate. parent must be non-null when attachToParent
   * is true, and the inflater is told not to attach so that it returns the layout root.
   */
  @NonNull
  public static DialogAppMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_multi_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppMultiLanguageBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The label shares its name with the String local below without clashing, because Java keeps
    // labels in their own namespace.
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Reaching this lookup means the root cast above succeeded. A root that is not a
      // LinearLayout throws ClassCastException after layout_cancel is found but before
      // layout_submit is checked.
      id = R.id.layout_submit;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tv_prompt_message;
      TextView promptMessageText = ViewBindings.findChildViewById(rootView, id);
      if (promptMessageText == null) {
        break missingId;
      }

      // contentLayout is passed as both the root and the content field, so getRoot() and
      // contentLayout are the same object.
      return new DialogAppMultiLanguageBinding(contentLayout, cancelLayout, contentLayout,
          submitLayout, promptMessageText);
    }
    // Runs only after a break, with id set to the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
