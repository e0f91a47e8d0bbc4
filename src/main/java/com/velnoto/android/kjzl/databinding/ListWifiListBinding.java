/*
 * Holds the views of the list_wifi_list layout in typed fields. inflate builds the tree
 * unattached, adds it to parent when asked, and calls bind. bind looks up img_wifi and
 * tv_wifi_name and throws a NullPointerException naming the first id not found. Each id fills two
 * fields: imgWifi and wifiImage are one ImageView, and tvWifiName and nameText are one TextView.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ListWifiListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView wifiImage;

  public ListWifiListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgWifi,
      @NonNull TextView tvWifiName,
      @NonNull TextView nameText, @NonNull ImageView wifiImage) {
    this.rootView = rootView;
    this.imgWifi = imgWifi;
    this.tvWifiName = tvWifiName;
    this.nameText = nameText;
    this.wifiImage = wifiImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.list_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWifiListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_wifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The second lookups of tv_wifi_name and img_wifi return the views already found, so they
      // cannot break once the first pair has succeeded.
      id = R.id.tv_wifi_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      ImageView wifiImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiImage == null) {
        break missingId;
      }

      // Casting the root requires list_wifi_list to have a RelativeLayout root.
      return new ListWifiListBinding((RelativeLayout) rootView, imgWifi, tvWifiName, nameText, wifiImage);
    }
    // The resource name of the missing id, rather than its int value, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
