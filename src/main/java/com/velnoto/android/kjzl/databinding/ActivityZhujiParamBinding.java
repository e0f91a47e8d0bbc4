/*
 * Binds the views of the activity_zhuji_param layout to typed fields, so callers reach each row,
 * icon and label without doing their own lookups. Callers either inflate the layout here, which
 * then calls bind, or pass a root that was already inflated straight to bind. bind looks up every
 * required child by id in a fixed order; the first one that is absent stops the walk and raises a
 * NullPointerException naming that id. Once built, the object only hands out the views it was
 * given and keeps no other state.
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

public final class ActivityZhujiParamBinding implements ViewBinding {
  /**
   * The layout root itself. bind fills it by casting the view it was given, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the img_back lookup. bind looks that id up a second time for backButton, so both
   * fields refer to one view object.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView contactsChangeIcon;

  @NonNull
  public final ImageView deviceNameChangeIcon;

  @NonNull
  public final ImageView networkChangeIcon;

  @NonNull
  public final ImageView volumeChangeIcon;

  @NonNull
  public final ImageView phoneNumberChangeIcon;

  @NonNull
  public final ImageView versionIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final LinearLayout contactsChangeLayout;

  @NonNull
  public final LinearLayout deviceNameChangeLayout;

  @NonNull
  public final LinearLayout networkChangeLayout;

  @NonNull
  public final LinearLayout volumeChangeLayout;

  @NonNull
  public final LinearLayout phoneNumberChangeLayout;

  @NonNull
  public final LinearLayout ignoreDeviceLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final LinearLayout cantoneseLayout;

  @NonNull
  public final LinearLayout chineseLayout;

  @NonNull
  public final LinearLayout englishLayout;

  /**
   * The layout gives the title the generic id textView27. If that id is renamed in the XML,
   * R.id.textView27 disappears, and bind stops compiling until it is updated to match.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView cantoneseText;

  @NonNull
  public final TextView chineseText;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView volumeLevelText;

  @NonNull
  public final TextView wifiNameText;

  /**
   * Comes from the same img_back lookup as backLayout, so it is the same view. A listener or
   * visibility change made through one field shows through the other.
   */
  @NonNull
  public final LinearLayout backButton;

  /**
   * Looked up with layout_change_device_name, the same id as deviceNameChangeLayout, so both
   * fields hold one view.
   */
  @NonNull
  public final LinearLayout deviceNameLayout;

  /**
   * Looked up with layout_change_phone_number, so it is the same view as phoneNumberChangeLayout.
   */
  @NonNull
  public final LinearLayout devicePhoneLayout;

  /**
   * Looked up with layout_change_device_contacts, so it is the same view as contactsChangeLayout.
   */
  @NonNull
  public final LinearLayout emergencyContactLayout;

  /**
   * Looked up with layout_ignore_this_device, so it is the same view as ignoreDeviceLayout.
   */
  @NonNull
  public final LinearLayout unbindLayout;

  /**
   * Looked up with layout_change_device_volume, so it is the same view as volumeChangeLayout.
   */
  @NonNull
  public final LinearLayout volumeLayout;

  /**
   * Looked up with layout_change_device_network, so it is the same view as networkChangeLayout.
   */
  @NonNull
  public final LinearLayout wifiSettingsLayout;

  /**
   * Stores each argument as given, with no null checks; only bind guarantees that every view was
   * found. Direct callers must keep the argument order exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  public ActivityZhujiParamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull ImageView contactsChangeIcon, @NonNull ImageView deviceNameChangeIcon,
      @NonNull ImageView networkChangeIcon, @NonNull ImageView volumeChangeIcon,
      @NonNull ImageView phoneNumberChangeIcon, @NonNull ImageView versionIcon,
      @NonNull ImageView switchIcon, @NonNull LinearLayout contactsChangeLayout,
      @NonNull LinearLayout deviceNameChangeLayout, @NonNull LinearLayout networkChangeLayout,
      @NonNull LinearLayout volumeChangeLayout, @NonNull LinearLayout phoneNumberChangeLayout,
      @NonNull LinearLayout ignoreDeviceLayout, @NonNull LinearLayout versionLayout,
      @NonNull LinearLayout cantoneseLayout, @NonNull LinearLayout chineseLayout,
      @NonNull LinearLayout englishLayout, @NonNull TextView titleText,
      @NonNull TextView deviceNameText, @NonNull TextView cantoneseText,
      @NonNull TextView chineseText, @NonNull TextView englishText, @NonNull TextView phoneText,
      @NonNull TextView volumeLevelText, @NonNull TextView wifiNameText,
      @NonNull LinearLayout backButton, @NonNull LinearLayout deviceNameLayout,
      @NonNull LinearLayout devicePhoneLayout, @NonNull LinearLayout emergencyContactLayout,
      @NonNull LinearLayout unbindLayout, @NonNull LinearLayout volumeLayout,
      @NonNull LinearLayout wifiSettingsLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.contactsChangeIcon = contactsChangeIcon;
    this.deviceNameChangeIcon = deviceNameChangeIcon;
    this.networkChangeIcon = networkChangeIcon;
    this.volumeChangeIcon = volumeChangeIcon;
    this.phoneNumberChangeIcon = phoneNumberChangeIcon;
    this.versionIcon = versionIcon;
    this.switchIcon = switchIcon;
    this.contactsChangeLayout = contactsChangeLayout;
    this.deviceNameChangeLayout = deviceNameChangeLayout;
    this.networkChangeLayout = networkChangeLayout;
    this.volumeChangeLayout = volumeChangeLayout;
    this.phoneNumberChangeLayout = phoneNumberChangeLayout;
    this.ignoreDeviceLayout = ignoreDeviceLayout;
    this.versionLayout = versionLayout;
    this.cantoneseLayout = cantoneseLayout;
    this.chineseLayout = chineseLayout;
    this.englishLayout = englishLayout;
    this.titleText = titleText;
    this.deviceNameText = deviceNameText;
    this.cantoneseText = cantoneseText;
    this.chineseText = chineseText;
    this.englishText = englishText;
    this.phoneText = phoneText;
    this.volumeLevelText = volumeLevelText;
    this.wifiNameText = wifiNameText;
    this.backButton = backButton;
    this.deviceNameLayout = deviceNameLayout;
    this.devicePhoneLayout = devicePhoneLayout;
    this.emergencyContactLayout = emergencyContactLayout;
    this.unbindLayout = unbindLayout;
    this.volumeLayout = volumeLayout;
    this.wifiSettingsLayout = wifiSettingsLayout;
  }

  /**
   * Returns the root that bind cast and stored, which is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityZhujiParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityZhujiParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that the parent only supplies layout params. Attaching is done by the
    // explicit addView below, which keeps the returned root equal to the layout's own root; asking
    // the inflater to attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_zhuji_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already added to
    // parent.
    return bind(root);
  }

  /**
   * A successful walk returns from inside the labelled block, so the code after the block runs
   * only when a lookup came back null. Example: if tv_phone is absent, every lookup before it
   * succeeds, id holds R.id.tv_phone at the break, and the exception names that resource.
   */
  @NonNull
  public static ActivityZhujiParamBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The label shares the name missingId with the String local below. Java keeps labels in a
    // separate namespace, so the two do not clash.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and returns the
      // first match or null.
      id = R.id.img_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.img_change_device_contacts;
      ImageView contactsChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsChangeIcon == null) {
        break missingId;
      }

      id = R.id.img_change_device_name;
      ImageView deviceNameChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameChangeIcon == null) {
        break missingId;
      }

      id = R.id.img_change_device_network;
      ImageView networkChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkChangeIcon == null) {
        break missingId;
      }

      id = R.id.img_change_device_volume;
      ImageView volumeChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeChangeIcon == null) {
        break missingId;
      }

      id = R.id.img_change_phone_number;
      ImageView phoneNumberChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberChangeIcon == null) {
        break missingId;
      }

      id = R.id.img_look_zhuji_version;
      ImageView versionIcon = ViewBindings.findChildViewById(rootView, id);
      if (versionIcon == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.layout_change_device_contacts;
      LinearLayout contactsChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsChangeLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_device_name;
      LinearLayout deviceNameChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameChangeLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_device_network;
      LinearLayout networkChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkChangeLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_device_volume;
      LinearLayout volumeChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeChangeLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_phone_number;
      LinearLayout phoneNumberChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberChangeLayout == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_device;
      LinearLayout ignoreDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDeviceLayout == null) {
        break missingId;
      }

      id = R.id.layout_look_zhuji_version;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_cantonese;
      LinearLayout cantoneseLayout = ViewBindings.findChildViewById(rootView, id);
      if (cantoneseLayout == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_cn;
      LinearLayout chineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseLayout == null) {
        break missingId;
      }

      id = R.id.layout_multi_language_en;
      LinearLayout englishLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishLayout == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.tv_multi_language_cantonese;
      TextView cantoneseText = ViewBindings.findChildViewById(rootView, id);
      if (cantoneseText == null) {
        break missingId;
      }

      id = R.id.tv_multi_language_cn;
      TextView chineseText = ViewBindings.findChildViewById(rootView, id);
      if (chineseText == null) {
        break missingId;
      }

      id = R.id.tv_multi_language_en;
      TextView englishText = ViewBindings.findChildViewById(rootView, id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_volume_level;
      TextView volumeLevelText = ViewBindings.findChildViewById(rootView, id);
      if (volumeLevelText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView wifiNameText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameText == null) {
        break missingId;
      }

      // From here on, each id repeats one already found above, so each lookup yields the same view
      // as its earlier field. Once the first pass has succeeded, these checks cannot fail.
      id = R.id.img_back;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_change_device_name;
      LinearLayout deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_phone_number;
      LinearLayout devicePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicePhoneLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_device_contacts;
      LinearLayout emergencyContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactLayout == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_device;
      LinearLayout unbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (unbindLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_device_volume;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.layout_change_device_network;
      LinearLayout wifiSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsLayout == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the NullPointerException below.
      return new ActivityZhujiParamBinding((LinearLayout) rootView, backLayout, contactsChangeIcon,
          deviceNameChangeIcon, networkChangeIcon, volumeChangeIcon, phoneNumberChangeIcon,
          versionIcon, switchIcon, contactsChangeLayout, deviceNameChangeLayout,
          networkChangeLayout, volumeChangeLayout, phoneNumberChangeLayout, ignoreDeviceLayout,
          versionLayout, cantoneseLayout, chineseLayout, englishLayout, titleText, deviceNameText,
          cantoneseText, chineseText, englishText, phoneText, volumeLevelText, wifiNameText, backButton, deviceNameLayout, devicePhoneLayout, emergencyContactLayout, unbindLayout, volumeLayout, wifiSettingsLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; a missing view makes
    // activity setup fail at once with the id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
