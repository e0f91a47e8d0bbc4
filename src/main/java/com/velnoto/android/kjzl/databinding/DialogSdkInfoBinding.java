/*
 * Holds the views of the dialog_sdk_info layout: a LinearLayout root, a button container, the
 * layoutBuTongYi and layoutTongYi layouts, and a WebView. inflate builds the tree and passes it to
 * bind. bind resolves four children in order and throws naming the first absent one, so a returned
 * binding has all six fields non-null.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogSdkInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout layoutBuTongYi;

  /**
   * The same object as rootView, filled by casting the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutTongYi;

  @NonNull
  public final WebView webView;

  public DialogSdkInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout layoutBuTongYi, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutTongYi, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.layoutBuTongYi = layoutBuTongYi;
    this.rootLayout = rootLayout;
    this.layoutTongYi = layoutTongYi;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSdkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the returned view is its root rather than parent, and
    // parent only contributes layout params. The manual addView that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_sdk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so the exception names the first failure. With
    // the three LinearLayouts present but webview absent, the message names webview.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.layout_bu_tong_yi;
      LinearLayout layoutBuTongYi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuTongYi == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast instead of looked up.
      // This step consumes no id and never breaks out.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_tong_yi;
      LinearLayout layoutTongYi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTongYi == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogSdkInfoBinding((LinearLayout) rootView, buttonContainer, layoutBuTongYi,
          rootLayout, layoutTongYi, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
