/*
 * Holds direct references to the views of the dialog_leida_gan_rao_create layout, so callers don't
 * need their own findViewById calls. A caller gets an instance in one of two ways: inflate builds
 * the layout from its resource and passes the root to bind, or bind is called directly on a root
 * that is already inflated. bind looks up each required child by id in a fixed order. It either
 * builds the object with all of them or throws, naming the first id it could not find. The fields
 * are final and set only in the constructor.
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

/**
 * Every field is public and final and refers to a view inside rootView. None of them is null after
 * bind returns, because bind throws before construction if any lookup fails.
 */
public final class DialogLeidaGanRaoCreateBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must stay a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * editLengthNumber and editWidthNumber sit alongside their addition and minus image views by
   * name only; this class adds no listeners, text or limits to any view.
   */
  @NonNull
  public final EditText editLengthNumber;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editWidthNumber;

  @NonNull
  public final ImageView imgBtnDown;

  @NonNull
  public final ImageView imgBtnLeft;

  @NonNull
  public final ImageView imgBtnRight;

  @NonNull
  public final ImageView imgBtnUp;

  @NonNull
  public final ImageView imgLengthAddition;

  @NonNull
  public final ImageView imgLengthMinus;

  @NonNull
  public final ImageView imgWidthAddition;

  @NonNull
  public final ImageView imgWidthMinus;

  @NonNull
  public final LinearLayout layout100;

  @NonNull
  public final LinearLayout layout150;

  @NonNull
  public final LinearLayout layout180;

  @NonNull
  public final LinearLayout layout80;

  @NonNull
  public final LinearLayout layout90;

  @NonNull
  public final LinearLayout layoutKuaijie;

  @NonNull
  public final LinearLayout layoutLeidaSn;

  @NonNull
  public final LinearLayout layoutLength;

  @NonNull
  public final LinearLayout layoutQuYuName;

  @NonNull
  public final LinearLayout layoutQuYuType;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView text100;

  @NonNull
  public final TextView text150;

  @NonNull
  public final TextView text180;

  @NonNull
  public final TextView text80;

  @NonNull
  public final TextView text90;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView textDown;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textQuYuType;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textUp;

  @NonNull
  public final View viewDatumPoint;

  @NonNull
  public final Button saveButton;

  public DialogLeidaGanRaoCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editLengthNumber, @NonNull EditText editName,
      @NonNull EditText editWidthNumber, @NonNull ImageView imgBtnDown,
      @NonNull ImageView imgBtnLeft, @NonNull ImageView imgBtnRight, @NonNull ImageView imgBtnUp,
      @NonNull ImageView imgLengthAddition, @NonNull ImageView imgLengthMinus,
      @NonNull ImageView imgWidthAddition, @NonNull ImageView imgWidthMinus,
      @NonNull LinearLayout layout100, @NonNull LinearLayout layout150,
      @NonNull LinearLayout layout180, @NonNull LinearLayout layout80,
      @NonNull LinearLayout layout90, @NonNull LinearLayout layoutKuaijie,
      @NonNull LinearLayout layoutLeidaSn, @NonNull LinearLayout layoutLength,
      @NonNull LinearLayout layoutQuYuName, @NonNull LinearLayout layoutQuYuType,
      @NonNull TextView textView26, @NonNull TextView text100, @NonNull TextView text150,
      @NonNull TextView text180, @NonNull TextView text80, @NonNull TextView text90,
      @NonNull TextView textClose, @NonNull TextView textDown, @NonNull TextView textLeft,
      @NonNull TextView textQuYuType, @NonNull TextView textRight, @NonNull TextView textUp,
      @NonNull View viewDatumPoint,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editLengthNumber = editLengthNumber;
    this.editName = editName;
    this.editWidthNumber = editWidthNumber;
    this.imgBtnDown = imgBtnDown;
    this.imgBtnLeft = imgBtnLeft;
    this.imgBtnRight = imgBtnRight;
    this.imgBtnUp = imgBtnUp;
    this.imgLengthAddition = imgLengthAddition;
    this.imgLengthMinus = imgLengthMinus;
    this.imgWidthAddition = imgWidthAddition;
    this.imgWidthMinus = imgWidthMinus;
    this.layout100 = layout100;
    this.layout150 = layout150;
    this.layout180 = layout180;
    this.layout80 = layout80;
    this.layout90 = layout90;
    this.layoutKuaijie = layoutKuaijie;
    this.layoutLeidaSn = layoutLeidaSn;
    this.layoutLength = layoutLength;
    this.layoutQuYuName = layoutQuYuName;
    this.layoutQuYuType = layoutQuYuType;
    this.textView26 = textView26;
    this.text100 = text100;
    this.text150 = text150;
    this.text180 = text180;
    this.text80 = text80;
    this.text90 = text90;
    this.textClose = textClose;
    this.textDown = textDown;
    this.textLeft = textLeft;
    this.textQuYuType = textQuYuType;
    this.textRight = textRight;
    this.textUp = textUp;
    this.viewDatumPoint = viewDatumPoint;
    this.saveButton = saveButton;
  }

  /**
   * Returns the same stored root on each call; this is the view the host puts on screen, for
   * example as the dialog's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static DialogLeidaGanRaoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // the view bind expects. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_leida_gan_rao_create, parent, false);
    // Attaching is done by hand after inflation, so the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws only after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLeidaGanRaoCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return below, so reaching the code after the
    // block always means some lookup returned null.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both edit_name and
      // tv_up are absent, the error names edit_name.
      id = R.id.btn_save;
      // findChildViewById returns a generic type. If the element with this id is not a Button,
      // this assignment throws ClassCastException instead of taking the missing-view path.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_length_number;
      EditText editLengthNumber = ViewBindings.findChildViewById(rootView, id);
      if (editLengthNumber == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_width_number;
      EditText editWidthNumber = ViewBindings.findChildViewById(rootView, id);
      if (editWidthNumber == null) {
        break missingId;
      }

      id = R.id.img_btn_down;
      ImageView imgBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDown == null) {
        break missingId;
      }

      id = R.id.img_btn_left;
      ImageView imgBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLeft == null) {
        break missingId;
      }

      id = R.id.img_btn_right;
      ImageView imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      id = R.id.img_btn_up;
      ImageView imgBtnUp = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnUp == null) {
        break missingId;
      }

      id = R.id.img_length_addition;
      ImageView imgLengthAddition = ViewBindings.findChildViewById(rootView, id);
      if (imgLengthAddition == null) {
        break missingId;
      }

      id = R.id.img_length_minus;
      ImageView imgLengthMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgLengthMinus == null) {
        break missingId;
      }

      id = R.id.img_width_addition;
      ImageView imgWidthAddition = ViewBindings.findChildViewById(rootView, id);
      if (imgWidthAddition == null) {
        break missingId;
      }

      id = R.id.img_width_minus;
      ImageView imgWidthMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgWidthMinus == null) {
        break missingId;
      }

      id = R.id.layout_100;
      LinearLayout layout100 = ViewBindings.findChildViewById(rootView, id);
      if (layout100 == null) {
        break missingId;
      }

      id = R.id.layout_150;
      LinearLayout layout150 = ViewBindings.findChildViewById(rootView, id);
      if (layout150 == null) {
        break missingId;
      }

      id = R.id.layout_180;
      LinearLayout layout180 = ViewBindings.findChildViewById(rootView, id);
      if (layout180 == null) {
        break missingId;
      }

      id = R.id.layout_80;
      LinearLayout layout80 = ViewBindings.findChildViewById(rootView, id);
      if (layout80 == null) {
        break missingId;
      }

      id = R.id.layout_90;
      LinearLayout layout90 = ViewBindings.findChildViewById(rootView, id);
      if (layout90 == null) {
        break missingId;
      }

      id = R.id.layout_kuaijie;
      LinearLayout layoutKuaijie = ViewBindings.findChildViewById(rootView, id);
      if (layoutKuaijie == null) {
        break missingId;
      }

      id = R.id.layout_leida_sn;
      LinearLayout layoutLeidaSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeidaSn == null) {
        break missingId;
      }

      id = R.id.layout_length;
      LinearLayout layoutLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutLength == null) {
        break missingId;
      }

      id = R.id.layout_qu_yu_name;
      LinearLayout layoutQuYuName = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuYuName == null) {
        break missingId;
      }

      id = R.id.layout_qu_yu_type;
      LinearLayout layoutQuYuType = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuYuType == null) {
        break missingId;
      }

      // This field keeps the layout id's exact name, while the tv_ ids map to fields such as
      // text100. Renaming an id in the layout means changing the R.id constant used here.
      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView text100 = ViewBindings.findChildViewById(rootView, id);
      if (text100 == null) {
        break missingId;
      }

      id = R.id.tv_150;
      TextView text150 = ViewBindings.findChildViewById(rootView, id);
      if (text150 == null) {
        break missingId;
      }

      id = R.id.tv_180;
      TextView text180 = ViewBindings.findChildViewById(rootView, id);
      if (text180 == null) {
        break missingId;
      }

      id = R.id.tv_80;
      TextView text80 = ViewBindings.findChildViewById(rootView, id);
      if (text80 == null) {
        break missingId;
      }

      id = R.id.tv_90;
      TextView text90 = ViewBindings.findChildViewById(rootView, id);
      if (text90 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView textDown = ViewBindings.findChildViewById(rootView, id);
      if (textDown == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.tv_qu_yu_type;
      TextView textQuYuType = ViewBindings.findChildViewById(rootView, id);
      if (textQuYuType == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView textUp = ViewBindings.findChildViewById(rootView, id);
      if (textUp == null) {
        break missingId;
      }

      // Declared as a plain View, so view_datum_point can be any view type in the layout without a
      // ClassCastException at this assignment.
      id = R.id.view_datum_point;
      View viewDatumPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewDatumPoint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root cast is checked only at run
      // time.
      return new DialogLeidaGanRaoCreateBinding((LinearLayout) rootView, btnSave, editLengthNumber,
          editName, editWidthNumber, imgBtnDown, imgBtnLeft, imgBtnRight, imgBtnUp,
          imgLengthAddition, imgLengthMinus, imgWidthAddition, imgWidthMinus, layout100, layout150,
          layout180, layout80, layout90, layoutKuaijie, layoutLeidaSn, layoutLength,
          layoutQuYuName, layoutQuYuType, textView26, text100, text150, text180, text80, text90,
          textClose, textDown, textLeft, textQuYuType, textRight, textUp, viewDatumPoint, saveButton);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, a missing
    // edit_name gives a name ending in :id/edit_name. It throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces where bind or inflate was called, with the message "Missing required
    // view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
