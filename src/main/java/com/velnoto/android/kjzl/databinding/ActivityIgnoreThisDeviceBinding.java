/*
 * Holds direct references to the views of the activity_ignore_this_device layout, so callers read
 * fields instead of looking views up by id. An instance comes from one of the two inflate methods,
 * which build the view tree and pass its root on, or from bind called on a root that is already
 * inflated. Both paths end in bind, which resolves the thirteen child views and only then calls
 * the constructor. Every field is final and set once, so the instance reflects the view tree as it
 * was at bind time. A layout lacking any expected id makes bind throw instead of returning a
 * partly filled object.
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

public final class ActivityIgnoreThisDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root it receives to LinearLayout, so a layout
   * whose outermost element is another type throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id img_back but declared as LinearLayout; bind assigns the lookup result to a
   * LinearLayout local, so a view of another type under that id throws ClassCastException during
   * bind.
   */
  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final LinearLayout layoutChangePairName;

  @NonNull
  public final LinearLayout layoutDeviceVersion;

  @NonNull
  public final LinearLayout layoutElectricQuantity;

  @NonNull
  public final LinearLayout layoutGaoJing;

  @NonNull
  public final LinearLayout layoutIgnoreThisDevice;

  @NonNull
  public final LinearLayout layoutSelfInspection;

  @NonNull
  public final TextView tvElectricQuantityDi;

  @NonNull
  public final TextView tvElectricQuantityGao;

  @NonNull
  public final TextView tvPairName;

  @NonNull
  public final View viewElectricQuantity;

  @NonNull
  public final View viewGaoJinLineBetween;

  /**
   * Only assigns fields and checks nothing; bind is the path that guarantees each argument is
   * non-null and was found under rootView.
   */
  public ActivityIgnoreThisDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBack, @NonNull ImageView imgSwitch,
      @NonNull LinearLayout layoutChangePairName, @NonNull LinearLayout layoutDeviceVersion,
      @NonNull LinearLayout layoutElectricQuantity, @NonNull LinearLayout layoutGaoJing,
      @NonNull LinearLayout layoutIgnoreThisDevice, @NonNull LinearLayout layoutSelfInspection,
      @NonNull TextView tvElectricQuantityDi, @NonNull TextView tvElectricQuantityGao,
      @NonNull TextView tvPairName, @NonNull View viewElectricQuantity,
      @NonNull View viewGaoJinLineBetween) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSwitch = imgSwitch;
    this.layoutChangePairName = layoutChangePairName;
    this.layoutDeviceVersion = layoutDeviceVersion;
    this.layoutElectricQuantity = layoutElectricQuantity;
    this.layoutGaoJing = layoutGaoJing;
    this.layoutIgnoreThisDevice = layoutIgnoreThisDevice;
    this.layoutSelfInspection = layoutSelfInspection;
    this.tvElectricQuantityDi = tvElectricQuantityDi;
    this.tvElectricQuantityGao = tvElectricQuantityGao;
    this.tvPairName = tvPairName;
    this.viewElectricQuantity = viewElectricQuantity;
    this.viewGaoJinLineBetween = viewGaoJinLineBetween;
  }

  /**
   * Returns the same LinearLayout given to the constructor, which is the view a caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so layout params declared on the root element are not
   * applied and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityIgnoreThisDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root afterwards only when asked, so the parent
   * still supplies layout params while bind receives the layout root rather than the parent;
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityIgnoreThisDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ignore_this_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIgnoreThisDeviceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the exception message then reports.
    int id;
    // Lookups run in this fixed order and the first null breaks out, skipping the rest; for
    // example, if img_back and img_switch resolve but layout_change_pair_name does not, id equals
    // R.id.layout_change_pair_name when control reaches the throw.
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.layout_change_pair_name;
      LinearLayout layoutChangePairName = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePairName == null) {
        break missingId;
      }

      id = R.id.layout_device_version;
      LinearLayout layoutDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceVersion == null) {
        break missingId;
      }

      id = R.id.layout_electric_quantity;
      LinearLayout layoutElectricQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricQuantity == null) {
        break missingId;
      }

      id = R.id.layout_gao_jing;
      LinearLayout layoutGaoJing = ViewBindings.findChildViewById(rootView, id);
      if (layoutGaoJing == null) {
        break missingId;
      }

      id = R.id.layout_ignore_this_device;
      LinearLayout layoutIgnoreThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutIgnoreThisDevice == null) {
        break missingId;
      }

      id = R.id.layout_self_inspection;
      LinearLayout layoutSelfInspection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfInspection == null) {
        break missingId;
      }

      id = R.id.tv_electric_quantity_di;
      TextView tvElectricQuantityDi = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricQuantityDi == null) {
        break missingId;
      }

      id = R.id.tv_electric_quantity_gao;
      TextView tvElectricQuantityGao = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricQuantityGao == null) {
        break missingId;
      }

      id = R.id.tv_pair_name;
      TextView tvPairName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairName == null) {
        break missingId;
      }

      id = R.id.view_electric_quantity;
      View viewElectricQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewElectricQuantity == null) {
        break missingId;
      }

      id = R.id.view_gao_jin_line_between;
      View viewGaoJinLineBetween = ViewBindings.findChildViewById(rootView, id);
      if (viewGaoJinLineBetween == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so the constructed binding never
      // holds a null field.
      return new ActivityIgnoreThisDeviceBinding((LinearLayout) rootView, imgBack, imgSwitch,
          layoutChangePairName, layoutDeviceVersion, layoutElectricQuantity, layoutGaoJing,
          layoutIgnoreThisDevice, layoutSelfInspection, tvElectricQuantityDi, tvElectricQuantityGao,
          tvPairName, viewElectricQuantity, viewGaoJinLineBetween);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a number; an id unknown to these resources would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that has lost a required view fails at bind time, naming the
    // view, rather than later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
