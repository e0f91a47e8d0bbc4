/*
 * Binds the dialog_device_installation_site layout, whose root is a LinearLayout with two required
 * children, to typed fields. inflate creates the tree and delegates to bind, which checks
 * layout_view and then textView26 and throws on the first one that is absent.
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

public final class DialogDeviceInstallationSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child LinearLayout found by id below the root, and a separate object from rootView.
   */
  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView textView26;

  public DialogDeviceInstallationSiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutView, @NonNull TextView textView26) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceInstallationSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so attaching, when asked for, happens through the explicit
    // addView below; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_device_installation_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceInstallationSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_view;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      // Checked second, so when both views are missing, the message names layout_view, not
      // textView26.
      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDeviceInstallationSiteBinding((LinearLayout) rootView, layoutView,
          textView26);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
