/*
 * Wraps one inflated activity_update_bind_phone view tree and keeps typed references to
 * thirty-four of its child views, so callers can use them without further lookups. An instance
 * comes either from inflate, which inflates the layout, optionally attaches it and then delegates
 * to bind, or from bind called directly on an existing view tree. bind resolves every required
 * child by resource ID in a fixed order and builds the binding only when all of them are found.
 * The first missing ID ends the search and raises a NullPointerException naming that ID. All
 * fields are final and set once in the constructor, so each binding stays tied to the single tree
 * it was built from.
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
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityUpdateBindPhoneBinding implements ViewBinding {
    /**
     * The layout's top-level view, which is the same object that bind received; bind casts it to
     * LinearLayout, so the layout root must be a LinearLayout or binding fails with a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button btnGetVerificationCode;

    @NonNull
    public final Button btnOldSubmit;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnUpdate;

    /**
     * codeInput1 to codeInput6 are six separate EditText boxes taken from IDs edit1 to edit6; each
     * matching Old field comes from the same ID with an _old suffix, which gives two parallel sets
     * of six boxes on the one screen.
     */
    @NonNull
    public final EditText codeInput1;

    @NonNull
    public final EditText codeInput1Old;

    @NonNull
    public final EditText codeInput2;

    @NonNull
    public final EditText codeInput2Old;

    @NonNull
    public final EditText codeInput3;

    @NonNull
    public final EditText codeInput3Old;

    @NonNull
    public final EditText codeInput4;

    @NonNull
    public final EditText codeInput4Old;

    @NonNull
    public final EditText codeInput5;

    @NonNull
    public final EditText codeInput5Old;

    @NonNull
    public final EditText codeInput6;

    @NonNull
    public final EditText codeInput6Old;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final LinearLayout imgBack;

    @NonNull
    public final LinearLayout imgBackBindPhone;

    @NonNull
    public final LinearLayout imgBackOldBindPhone;

    @NonNull
    public final LinearLayout imgBackUpdate;

    @NonNull
    public final LinearLayout layoutBind;

    @NonNull
    public final LinearLayout layoutCountryCode;

    @NonNull
    public final LinearLayout layoutOldBind;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutPhoneUpdate;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvCountryName;

    @NonNull
    public final TextView tvHuoquYanzhengma;

    @NonNull
    public final TextView tvOldHuoquYanzhengma;

    @NonNull
    public final TextView tvOldPhone;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneUpdate;

    /**
     * Stores each view exactly as passed, without checks of its own; bind is the path that
     * guarantees none is null. Many parameters share a type, so a swapped argument would still
     * compile and would bind the wrong view to a field.
     */
    public ActivityUpdateBindPhoneBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button btnGetVerificationCode, @NonNull Button btnOldSubmit,
            @NonNull Button btnSubmit, @NonNull Button btnUpdate, @NonNull EditText codeInput1,
            @NonNull EditText codeInput1Old, @NonNull EditText codeInput2,
            @NonNull EditText codeInput2Old, @NonNull EditText codeInput3,
            @NonNull EditText codeInput3Old, @NonNull EditText codeInput4,
            @NonNull EditText codeInput4Old, @NonNull EditText codeInput5,
            @NonNull EditText codeInput5Old, @NonNull EditText codeInput6,
            @NonNull EditText codeInput6Old, @NonNull EditText editPhone,
            @NonNull ImageView imageView6, @NonNull LinearLayout imgBack,
            @NonNull LinearLayout imgBackBindPhone, @NonNull LinearLayout imgBackOldBindPhone,
            @NonNull LinearLayout imgBackUpdate, @NonNull LinearLayout layoutBind,
            @NonNull LinearLayout layoutCountryCode, @NonNull LinearLayout layoutOldBind,
            @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutPhoneUpdate,
            @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName,
            @NonNull TextView tvHuoquYanzhengma, @NonNull TextView tvOldHuoquYanzhengma,
            @NonNull TextView tvOldPhone, @NonNull TextView tvPhone,
            @NonNull TextView tvPhoneUpdate) {
        this.rootLayout = rootLayout;
        this.btnGetVerificationCode = btnGetVerificationCode;
        this.btnOldSubmit = btnOldSubmit;
        this.btnSubmit = btnSubmit;
        this.btnUpdate = btnUpdate;
        this.codeInput1 = codeInput1;
        this.codeInput1Old = codeInput1Old;
        this.codeInput2 = codeInput2;
        this.codeInput2Old = codeInput2Old;
        this.codeInput3 = codeInput3;
        this.codeInput3Old = codeInput3Old;
        this.codeInput4 = codeInput4;
        this.codeInput4Old = codeInput4Old;
        this.codeInput5 = codeInput5;
        this.codeInput5Old = codeInput5Old;
        this.codeInput6 = codeInput6;
        this.codeInput6Old = codeInput6Old;
        this.editPhone = editPhone;
        this.imageView6 = imageView6;
        this.imgBack = imgBack;
        this.imgBackBindPhone = imgBackBindPhone;
        this.imgBackOldBindPhone = imgBackOldBindPhone;
        this.imgBackUpdate = imgBackUpdate;
        this.layoutBind = layoutBind;
        this.layoutCountryCode = layoutCountryCode;
        this.layoutOldBind = layoutOldBind;
        this.layoutPhone = layoutPhone;
        this.layoutPhoneUpdate = layoutPhoneUpdate;
        this.tvCountryCode = tvCountryCode;
        this.tvCountryName = tvCountryName;
        this.tvHuoquYanzhengma = tvHuoquYanzhengma;
        this.tvOldHuoquYanzhengma = tvOldHuoquYanzhengma;
        this.tvOldPhone = tvOldPhone;
        this.tvPhone = tvPhone;
        this.tvPhoneUpdate = tvPhoneUpdate;
    }

    /**
     * Returns the LinearLayout that bind received, which fulfils the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the root's XML layout parameters are not
     * resolved against any container; they take effect only once the caller adds the root to a
     * ViewGroup.
     */
    @NonNull
    public static ActivityUpdateBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the View returned is the layout root itself
        // and not parent. parent is still passed so that the root's layout parameters are
        // generated for that container type, and attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_update_bind_phone, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must have been inflated from this layout, or from one using the same
     * IDs and view classes, and must itself be a LinearLayout. The return value is never null;
     * failure is always signalled by an exception.
     */
    @NonNull
    public static ActivityUpdateBindPhoneBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup most recently tried, so when the block is left
        // early the error path can name exactly the view that was not found.
        int id;
        // Labelled block: every failed lookup breaks out to the error path after it, and only
        // reaching the return inside it means that all lookups succeeded.
        missingId: {
            id = R.id.btn_get_verification_code;
            // findChildViewById searches the children of rootView for the ID and returns null when
            // none matches. The result is assigned to the declared type without a runtime check,
            // so a view of another class under this ID fails with a ClassCastException instead of
            // a null.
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

            // The code-input IDs alternate between the new set and the old set. For example, if
            // edit3_old were absent, the lookups for edit1, edit1_old, edit2, edit2_old and edit3
            // would succeed, and the exception would name edit3_old.
            id = R.id.edit1;
            EditText codeInput1 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput1 == null) {
                break missingId;
            }

            id = R.id.edit1_old;
            EditText codeInput1Old = ViewBindings.findChildViewById(rootView, id);
            if (codeInput1Old == null) {
                break missingId;
            }

            id = R.id.edit2;
            EditText codeInput2 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput2 == null) {
                break missingId;
            }

            id = R.id.edit2_old;
            EditText codeInput2Old = ViewBindings.findChildViewById(rootView, id);
            if (codeInput2Old == null) {
                break missingId;
            }

            id = R.id.edit3;
            EditText codeInput3 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput3 == null) {
                break missingId;
            }

            id = R.id.edit3_old;
            EditText codeInput3Old = ViewBindings.findChildViewById(rootView, id);
            if (codeInput3Old == null) {
                break missingId;
            }

            id = R.id.edit4;
            EditText codeInput4 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput4 == null) {
                break missingId;
            }

            id = R.id.edit4_old;
            EditText codeInput4Old = ViewBindings.findChildViewById(rootView, id);
            if (codeInput4Old == null) {
                break missingId;
            }

            id = R.id.edit5;
            EditText codeInput5 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput5 == null) {
                break missingId;
            }

            id = R.id.edit5_old;
            EditText codeInput5Old = ViewBindings.findChildViewById(rootView, id);
            if (codeInput5Old == null) {
                break missingId;
            }

            id = R.id.edit6;
            EditText codeInput6 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput6 == null) {
                break missingId;
            }

            id = R.id.edit6_old;
            EditText codeInput6Old = ViewBindings.findChildViewById(rootView, id);
            if (codeInput6Old == null) {
                break missingId;
            }

            // Only one phone EditText is looked up; old and new phone numbers are otherwise
            // exposed through the TextViews tvOldPhone, tvPhone and tvPhoneUpdate further down.
            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.img_back;
            LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_back_bind_phone;
            LinearLayout imgBackBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (imgBackBindPhone == null) {
                break missingId;
            }

            id = R.id.img_back_old_bind_phone;
            LinearLayout imgBackOldBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (imgBackOldBindPhone == null) {
                break missingId;
            }

            id = R.id.img_back_update;
            LinearLayout imgBackUpdate = ViewBindings.findChildViewById(rootView, id);
            if (imgBackUpdate == null) {
                break missingId;
            }

            id = R.id.layout_bind;
            LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
            if (layoutBind == null) {
                break missingId;
            }

            id = R.id.layout_country_code;
            LinearLayout layoutCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountryCode == null) {
                break missingId;
            }

            id = R.id.layout_old_bind;
            LinearLayout layoutOldBind = ViewBindings.findChildViewById(rootView, id);
            if (layoutOldBind == null) {
                break missingId;
            }

            id = R.id.layout_phone;
            LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layout_phone_update;
            LinearLayout layoutPhoneUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneUpdate == null) {
                break missingId;
            }

            id = R.id.tv_country_code;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_country_name;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tv_huoquYanzhengma;
            TextView tvHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
            if (tvHuoquYanzhengma == null) {
                break missingId;
            }

            id = R.id.tv_old_huoquYanzhengma;
            TextView tvOldHuoquYanzhengma = ViewBindings.findChildViewById(rootView, id);
            if (tvOldHuoquYanzhengma == null) {
                break missingId;
            }

            id = R.id.tv_old_phone;
            TextView tvOldPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_update;
            TextView tvPhoneUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneUpdate == null) {
                break missingId;
            }

            // Reached only when all thirty-four lookups have returned non-null views. The cast
            // here is where a non-LinearLayout root fails.
            return new ActivityUpdateBindPhoneBinding((LinearLayout) rootView, btnGetVerificationCode,
                    btnOldSubmit, btnSubmit, btnUpdate, codeInput1, codeInput1Old, codeInput2,
                    codeInput2Old, codeInput3, codeInput3Old, codeInput4, codeInput4Old,
                    codeInput5, codeInput5Old, codeInput6, codeInput6Old, editPhone, imageView6,
                    imgBack, imgBackBindPhone, imgBackOldBindPhone, imgBackUpdate, layoutBind,
                    layoutCountryCode, layoutOldBind, layoutPhone, layoutPhoneUpdate, tvCountryCode,
                    tvCountryName, tvHuoquYanzhengma, tvOldHuoquYanzhengma, tvOldPhone, tvPhone,
                    tvPhoneUpdate);
        }
        // getResourceName turns the numeric ID still held in id into its full package:type/entry
        // name, so the message shows the ID as written in the XML and not a bare number. This call
        // itself throws if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
