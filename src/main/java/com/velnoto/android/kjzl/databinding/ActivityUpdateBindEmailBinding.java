/*
 * Gives typed access to the views of the activity_update_bind_email layout: four buttons, thirteen
 * edit fields, four images, five linear layouts besides the root, and five text views. Callers use
 * either inflate overload or call bind on an existing tree. bind looks up all thirty-one ids in
 * field order and passes them to the constructor only after every lookup has succeeded. A missing
 * id, or a root that is not a LinearLayout, makes bind throw, so it never returns a partly filled
 * binding.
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

public final class ActivityUpdateBindEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGetVerificationCode;

  @NonNull
  public final Button btnOldSubmit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdate;

  /**
   * edit1 to edit6 and edit1Old to edit6Old are twelve separate EditText fields with no array or
   * list over them, so code that handles them as a group must name each one.
   */
  @NonNull
  public final EditText edit1;

  /**
   * The Old fields interleave with the plain ones in declaration, constructor and bind order:
   * edit1, edit1Old, edit2, edit2Old and so on. A new field must keep its place in all three so
   * that the constructor call in bind stays aligned.
   */
  @NonNull
  public final EditText edit1Old;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit2Old;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit3Old;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final EditText edit4Old;

  @NonNull
  public final EditText edit5;

  @NonNull
  public final EditText edit5Old;

  @NonNull
  public final EditText edit6;

  @NonNull
  public final EditText edit6Old;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final ImageView imageView6;

  /**
   * imgBack is an ImageView, while imgBackUpdate is a LinearLayout; a click or image call must use
   * the type each field actually has.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackBindEmail;

  @NonNull
  public final LinearLayout imgBackUpdate;

  @NonNull
  public final ImageView imgOldBackBindEmail;

  /**
   * layoutBind, layoutEmail, layoutEmailUpdate and layoutOldBind are typed LinearLayout, so bind
   * fails with ClassCastException if any of those ids is put on another container class.
   */
  @NonNull
  public final LinearLayout layoutBind;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEmailUpdate;

  @NonNull
  public final LinearLayout layoutOldBind;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailUpdate;

  @NonNull
  public final TextView tvHuoquYanzhengma;

  @NonNull
  public final TextView tvOldEmail;

  @NonNull
  public final TextView tvOldHuoquYanzhengma;

  /**
   * Takes the thirty-one views by position, and many share a type. Swapping two EditText or
   * LinearLayout arguments would still compile and put views in the wrong fields, so the final
   * call in bind must match this order exactly.
   */
  public ActivityUpdateBindEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetVerificationCode, @NonNull Button btnOldSubmit,
      @NonNull Button btnSubmit, @NonNull Button btnUpdate, @NonNull EditText edit1,
      @NonNull EditText edit1Old, @NonNull EditText edit2, @NonNull EditText edit2Old,
      @NonNull EditText edit3, @NonNull EditText edit3Old, @NonNull EditText edit4,
      @NonNull EditText edit4Old, @NonNull EditText edit5, @NonNull EditText edit5Old,
      @NonNull EditText edit6, @NonNull EditText edit6Old, @NonNull EditText editEmail,
      @NonNull ImageView imageView6, @NonNull ImageView imgBack,
      @NonNull ImageView imgBackBindEmail, @NonNull LinearLayout imgBackUpdate,
      @NonNull ImageView imgOldBackBindEmail, @NonNull LinearLayout layoutBind,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutEmailUpdate,
      @NonNull LinearLayout layoutOldBind, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailUpdate, @NonNull TextView tvHuoquYanzhengma,
      @NonNull TextView tvOldEmail, @NonNull TextView tvOldHuoquYanzhengma) {
    this.rootView = rootView;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.btnOldSubmit = btnOldSubmit;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.edit1 = edit1;
    this.edit1Old = edit1Old;
    this.edit2 = edit2;
    this.edit2Old = edit2Old;
    this.edit3 = edit3;
    this.edit3Old = edit3Old;
    this.edit4 = edit4;
    this.edit4Old = edit4Old;
    this.edit5 = edit5;
    this.edit5Old = edit5Old;
    this.edit6 = edit6;
    this.edit6Old = edit6Old;
    this.editEmail = editEmail;
    this.imageView6 = imageView6;
    this.imgBack = imgBack;
    this.imgBackBindEmail = imgBackBindEmail;
    this.imgBackUpdate = imgBackUpdate;
    this.imgOldBackBindEmail = imgOldBackBindEmail;
    this.layoutBind = layoutBind;
    this.layoutEmail = layoutEmail;
    this.layoutEmailUpdate = layoutEmailUpdate;
    this.layoutOldBind = layoutOldBind;
    this.tvEmail = tvEmail;
    this.tvEmailUpdate = tvEmailUpdate;
    this.tvHuoquYanzhengma = tvHuoquYanzhengma;
    this.tvOldEmail = tvOldEmail;
    this.tvOldHuoquYanzhengma = tvOldHuoquYanzhengma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root tag's layout_ attributes into layout
   * parameters.
   */
  @NonNull
  public static ActivityUpdateBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false whatever attachToParent says, so the returned view is the layout's own top
    // view, which bind casts to LinearLayout; with true the inflater would return parent.
    View root = inflater.inflate(R.layout.activity_update_bind_email, parent, false);
    // Requires a non-null parent when true, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and then breaks out on null, so the exception always names the first
   * absent view in field order. Example: with btn_get_verification_code present and btn_old_submit
   * absent, id is R.id.btn_old_submit at the break, and the remaining twenty-nine ids are never
   * looked up.
   */
  @NonNull
  public static ActivityUpdateBindEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_get_verification_code;
      // findChildViewById searches only beneath rootView and returns null when nothing matches.
      // The assignment's implicit cast to Button throws if the id belongs to another view class.
      Button btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_old_submit;
      Button btnOldSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOldSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit1_old;
      EditText edit1Old = ViewBindings.findChildViewById(rootView, id);
      if (edit1Old == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit2_old;
      EditText edit2Old = ViewBindings.findChildViewById(rootView, id);
      if (edit2Old == null) {
        break missingId;
      }

      id = R.id.edit3;
      EditText edit3 = ViewBindings.findChildViewById(rootView, id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit3_old;
      EditText edit3Old = ViewBindings.findChildViewById(rootView, id);
      if (edit3Old == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText edit4 = ViewBindings.findChildViewById(rootView, id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.edit4_old;
      EditText edit4Old = ViewBindings.findChildViewById(rootView, id);
      if (edit4Old == null) {
        break missingId;
      }

      id = R.id.edit5;
      EditText edit5 = ViewBindings.findChildViewById(rootView, id);
      if (edit5 == null) {
        break missingId;
      }

      id = R.id.edit5_old;
      EditText edit5Old = ViewBindings.findChildViewById(rootView, id);
      if (edit5Old == null) {
        break missingId;
      }

      id = R.id.edit6;
      EditText edit6 = ViewBindings.findChildViewById(rootView, id);
      if (edit6 == null) {
        break missingId;
      }

      id = R.id.edit6_old;
      EditText edit6Old = ViewBindings.findChildViewById(rootView, id);
      if (edit6Old == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_bind_email;
      ImageView imgBackBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBindEmail == null) {
        break missingId;
      }

      id = R.id.img_back_update;
      // Cast to LinearLayout despite the img prefix; the layout must declare img_back_update on a
      // LinearLayout.
      LinearLayout imgBackUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgBackUpdate == null) {
        break missingId;
      }

      id = R.id.img_old_back_bind_email;
      ImageView imgOldBackBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgOldBackBindEmail == null) {
        break missingId;
      }

      id = R.id.layout_bind;
      LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutBind == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_email_update;
      LinearLayout layoutEmailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailUpdate == null) {
        break missingId;
      }

      id = R.id.layout_old_bind;
      LinearLayout layoutOldBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldBind == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_update;
      TextView tvEmailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUpdate == null) {
        break missingId;
      }

      id = R.id.tv_huoqu_yanzhengma;
      TextView tvHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoquYanzhengma == null) {
        break missingId;
      }

      id = R.id.tv_old_email;
      TextView tvOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOldEmail == null) {
        break missingId;
      }

      id = R.id.tv_old_huoqu_yanzhengma;
      TextView tvOldHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (tvOldHuoquYanzhengma == null) {
        break missingId;
      }

      // Runs only when no break was taken; the LinearLayout cast on rootView comes last, so a
      // wrong root class is reported only after all thirty-one views were found.
      return new ActivityUpdateBindEmailBinding((LinearLayout) rootView, btnGetVerificationCode,
          btnOldSubmit, btnSubmit, btnUpdate, edit1, edit1Old, edit2, edit2Old, edit3, edit3Old,
          edit4, edit4Old, edit5, edit5Old, edit6, edit6Old, editEmail, imageView6, imgBack,
          imgBackBindEmail, imgBackUpdate, imgOldBackBindEmail, layoutBind, layoutEmail,
          layoutEmailUpdate, layoutOldBind, tvEmail, tvEmailUpdate, tvHuoquYanzhengma, tvOldEmail,
          tvOldHuoquYanzhengma);
    }
    // Reached only through a break, so id always holds an assigned value here; getResourceName
    // maps it to the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, for example ending in
    // id/btn_old_submit for the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
