/*
 * Binds the views of the dialog_leida_gan_rao_update layout to public final fields, so dialog code
 * can use them without its own findViewById calls. Control runs through inflate, then bind, then
 * the constructor. inflate builds the view tree and can add it to a parent, bind looks up every
 * required child by resource id in a fixed order, and the constructor only stores the results. If
 * a lookup returns null, bind throws a NullPointerException that names that id instead of
 * returning a partly filled binding. The second group of fields, from closeText on, is filled by
 * looking up ids already used for the first group, so each of those fields points to the same view
 * as an earlier one.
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
 * Every field is final and assigned once in the constructor, and the class holds no state beyond
 * these view references.
 */
public final class DialogLeidaGanRaoUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also returned by getRoot. bind casts the view it is given to
   * LinearLayout when it builds the result, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.btn_save. saveButton below is looked up with the same id, so it holds this same
   * Button.
   */
  @NonNull
  public final Button btnSave;

  /**
   * Text inputs bound by edit_length_number, edit_name and edit_width_number. The binding only
   * exposes them and never reads or writes their text.
   */
  @NonNull
  public final EditText editLengthNumber;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editWidthNumber;

  /**
   * Image views bound by the img_btn_down, img_btn_left, img_btn_right and img_btn_up ids.
   * downBtn, leftBtn, rightBtn and upBtn later hold these same four views.
   */
  @NonNull
  public final ImageView imgBtnDown;

  @NonNull
  public final ImageView imgBtnLeft;

  @NonNull
  public final ImageView imgBtnRight;

  @NonNull
  public final ImageView imgBtnUp;

  /**
   * Bound by img_length_addition, img_length_minus, img_width_addition and img_width_minus.
   * lengthAddBtn, lengthMinusBtn, widthAddBtn and widthMinusBtn match them one to one.
   */
  @NonNull
  public final ImageView imgLengthAddition;

  @NonNull
  public final ImageView imgLengthMinus;

  @NonNull
  public final ImageView imgWidthAddition;

  @NonNull
  public final ImageView imgWidthMinus;

  /**
   * Containers bound by layout_100 through layout_90. The numbers are part of the ids only, and
   * the binding keeps no numeric value for them.
   */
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

  /**
   * layoutShortcut is later looked up with this same layout_kuaijie id, so the two fields share
   * one LinearLayout.
   */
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

  /**
   * Bound by tv_100 through tv_90. text100 through text90 are filled from the same ids, so they
   * reference these same TextViews.
   */
  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv150;

  @NonNull
  public final TextView tv180;

  @NonNull
  public final TextView tv80;

  @NonNull
  public final TextView tv90;

  /**
   * Shared with closeText, which bind fills from the same tv_close id.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvLeft;

  /**
   * Shared with quYuTypeText, which bind fills from the same tv_qu_yu_type id.
   */
  @NonNull
  public final TextView tvQuYuType;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUp;

  /**
   * Declared as plain View, so bind accepts any widget type that carries view_datum_point, and
   * callers get only the base View API.
   */
  @NonNull
  public final View viewDatumPoint;

  /**
   * Each field from here on repeats a view already held above under another name. bind fills it
   * from an id it has already resolved, so the two fields are equal by reference.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final ImageView downBtn;

  @NonNull
  public final LinearLayout layoutShortcut;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final ImageView lengthAddBtn;

  @NonNull
  public final ImageView lengthMinusBtn;

  @NonNull
  public final TextView quYuTypeText;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final Button saveButton;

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
  public final ImageView upBtn;

  @NonNull
  public final ImageView widthAddBtn;

  @NonNull
  public final ImageView widthMinusBtn;

  public DialogLeidaGanRaoUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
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
      @NonNull TextView textView26, @NonNull TextView tv100, @NonNull TextView tv150,
      @NonNull TextView tv180, @NonNull TextView tv80, @NonNull TextView tv90,
      @NonNull TextView tvClose, @NonNull TextView tvDown, @NonNull TextView tvLeft,
      @NonNull TextView tvQuYuType, @NonNull TextView tvRight, @NonNull TextView tvUp,
      @NonNull View viewDatumPoint,
      @NonNull TextView closeText, @NonNull ImageView downBtn, @NonNull LinearLayout layoutShortcut,
      @NonNull ImageView leftBtn, @NonNull ImageView lengthAddBtn, @NonNull ImageView lengthMinusBtn,
      @NonNull TextView quYuTypeText, @NonNull ImageView rightBtn, @NonNull Button saveButton,
      @NonNull TextView text100, @NonNull TextView text150, @NonNull TextView text180,
      @NonNull TextView text80, @NonNull TextView text90, @NonNull ImageView upBtn,
      @NonNull ImageView widthAddBtn, @NonNull ImageView widthMinusBtn) {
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
    this.tv100 = tv100;
    this.tv150 = tv150;
    this.tv180 = tv180;
    this.tv80 = tv80;
    this.tv90 = tv90;
    this.tvClose = tvClose;
    this.tvDown = tvDown;
    this.tvLeft = tvLeft;
    this.tvQuYuType = tvQuYuType;
    this.tvRight = tvRight;
    this.tvUp = tvUp;
    this.viewDatumPoint = viewDatumPoint;
    this.closeText = closeText;
    this.downBtn = downBtn;
    this.layoutShortcut = layoutShortcut;
    this.leftBtn = leftBtn;
    this.lengthAddBtn = lengthAddBtn;
    this.lengthMinusBtn = lengthMinusBtn;
    this.quYuTypeText = quYuTypeText;
    this.rightBtn = rightBtn;
    this.saveButton = saveButton;
    this.text100 = text100;
    this.text150 = text150;
    this.text180 = text180;
    this.text80 = text80;
    this.text90 = text90;
    this.upBtn = upBtn;
    this.widthAddBtn = widthAddBtn;
    this.widthMinusBtn = widthMinusBtn;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false. When it is true and parent is null,
   * parent.addView throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static DialogLeidaGanRaoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type while leaving the view detached. The root's layout attributes are therefore
    // kept whether or not it is attached below.
    View root = inflater.inflate(R.layout.dialog_leida_gan_rao_update, parent, false);
    // Attaching here, rather than through the inflater, keeps the returned view the layout root
    // itself. bind needs that root in order to cast it to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or another LinearLayout whose descendants carry all
   * the ids. ViewBindings.findChildViewById searches only the descendants of rootView, never
   * rootView itself.
   */
  @NonNull
  public static DialogLeidaGanRaoUpdateBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, control leaves the block with
    // id still set to that value, and the code after the block turns it into the error message.
    int id;
    // Labeled block used as a single failure exit. Each break jumps straight to the throw, and
    // only the final return leaves bind normally.
    missingId: {
      // Lookups run in this fixed order, so the first missing id in the order is the one reported.
      // For example, if both edit_name and tv_up were absent, the message would name edit_name.
      id = R.id.btn_save;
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

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_150;
      TextView tv150 = ViewBindings.findChildViewById(rootView, id);
      if (tv150 == null) {
        break missingId;
      }

      id = R.id.tv_180;
      TextView tv180 = ViewBindings.findChildViewById(rootView, id);
      if (tv180 == null) {
        break missingId;
      }

      id = R.id.tv_80;
      TextView tv80 = ViewBindings.findChildViewById(rootView, id);
      if (tv80 == null) {
        break missingId;
      }

      id = R.id.tv_90;
      TextView tv90 = ViewBindings.findChildViewById(rootView, id);
      if (tv90 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_qu_yu_type;
      TextView tvQuYuType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuYuType == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // Last distinct id. Every lookup after this one reuses an id that was resolved earlier in
      // the block.
      id = R.id.view_datum_point;
      View viewDatumPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewDatumPoint == null) {
        break missingId;
      }

      // Same id as tvClose, looked up on the same tree, so this returns the TextView already
      // stored in tvClose.
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.img_btn_down;
      ImageView downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      // layout_kuaijie again, so layoutShortcut and layoutKuaijie end up as one object.
      id = R.id.layout_kuaijie;
      LinearLayout layoutShortcut = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortcut == null) {
        break missingId;
      }

      id = R.id.img_btn_left;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.img_length_addition;
      ImageView lengthAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (lengthAddBtn == null) {
        break missingId;
      }

      id = R.id.img_length_minus;
      ImageView lengthMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (lengthMinusBtn == null) {
        break missingId;
      }

      id = R.id.tv_qu_yu_type;
      TextView quYuTypeText = ViewBindings.findChildViewById(rootView, id);
      if (quYuTypeText == null) {
        break missingId;
      }

      id = R.id.img_btn_right;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // btn_save again, so saveButton and btnSave refer to the same Button.
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // These five lookups reuse tv_100, tv_150, tv_180, tv_80 and tv_90 in the same order as
      // tv100 through tv90, pairing text100 with tv100 and so on.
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

      id = R.id.img_btn_up;
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      id = R.id.img_width_addition;
      ImageView widthAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (widthAddBtn == null) {
        break missingId;
      }

      id = R.id.img_width_minus;
      ImageView widthMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (widthMinusBtn == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // LinearLayout therefore shows up as a ClassCastException, not as a missing-id error.
      // Arguments follow the constructor's parameter order, with the alias views last.
      return new DialogLeidaGanRaoUpdateBinding((LinearLayout) rootView, btnSave, editLengthNumber,
          editName, editWidthNumber, imgBtnDown, imgBtnLeft, imgBtnRight, imgBtnUp,
          imgLengthAddition, imgLengthMinus, imgWidthAddition, imgWidthMinus, layout100, layout150,
          layout180, layout80, layout90, layoutKuaijie, layoutLeidaSn, layoutLength,
          layoutQuYuName, layoutQuYuType, textView26, tv100, tv150, tv180, tv80, tv90, tvClose,
          tvDown, tvLeft, tvQuYuType, tvRight, tvUp, viewDatumPoint, closeText, downBtn, layoutShortcut, leftBtn, lengthAddBtn, lengthMinusBtn, quYuTypeText, rightBtn, saveButton, text100, text150, text180, text80, text90, upBtn, widthAddBtn, widthMinusBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never receive a binding whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
