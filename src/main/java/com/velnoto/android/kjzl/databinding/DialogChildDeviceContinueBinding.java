/*
 * Gives typed access to the views of the child-device dialog for installation site and names, and
 * is built through inflate or bind. inflate creates the view tree and hands its root to bind. bind
 * looks up each child in a fixed order and fails fast on the first one that is absent. The class
 * has thirteen child fields but only seven distinct ids. Every child except textView26 is found
 * twice under two field names, so each such pair refers to one widget.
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
 * 配网，子设备，安装位置
 */
public final class DialogChildDeviceContinueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText editDeviceLocation;

    @NonNull
    public final EditText editSubDeviceName;

    @NonNull
    public final ImageView imgInstallationSite;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvClose;

    /**
     * backText and closeText are found by the same ids as tvBack and tvClose, so a listener or
     * text set through either name of a pair affects the same view.
     */
    @NonNull
    public final TextView backText;

    @NonNull
    public final TextView closeText;

    /**
     * deviceLocationEdit, installationSiteImage, subDeviceNameEdit and submitButton repeat the
     * lookups made for editDeviceLocation, imgInstallationSite, editSubDeviceName and btnSubmit.
     * Reading text from either field of a pair gives the same input.
     */
    @NonNull
    public final EditText deviceLocationEdit;

    @NonNull
    public final ImageView installationSiteImage;

    @NonNull
    public final EditText subDeviceNameEdit;

    @NonNull
    public final Button submitButton;

    /**
     * The constructor stores whatever views it is given and does no checking itself. bind is the
     * path that ensures each one is non-null before calling it.
     */
    public DialogChildDeviceContinueBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText editDeviceLocation, @NonNull EditText editSubDeviceName,
            @NonNull ImageView imgInstallationSite, @NonNull TextView textView26,
            @NonNull TextView tvBack, @NonNull TextView tvClose,
            @NonNull TextView backText, @NonNull TextView closeText,
            @NonNull EditText deviceLocationEdit, @NonNull ImageView installationSiteImage,
            @NonNull EditText subDeviceNameEdit, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editDeviceLocation = editDeviceLocation;
        this.editSubDeviceName = editSubDeviceName;
        this.imgInstallationSite = imgInstallationSite;
        this.textView26 = textView26;
        this.tvBack = tvBack;
        this.tvClose = tvClose;
        this.backText = backText;
        this.closeText = closeText;
        this.deviceLocationEdit = deviceLocationEdit;
        this.installationSiteImage = installationSiteImage;
        this.subDeviceNameEdit = subDeviceNameEdit;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChildDeviceContinueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent
        // while still returning the root itself. If attachToParent is true, parent must not be
        // null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_child_device_continue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChildDeviceContinueBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before every search, so on a break it names the lookup that failed.
        // The order of steps decides which id is reported when several are absent; here btn_submit
        // is checked first.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_device_location;
            EditText editDeviceLocation = ViewBindings.findChildViewById(rootView, id);
            if (editDeviceLocation == null) {
                break missingId;
            }

            id = R.id.edit_sub_device_name;
            EditText editSubDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (editSubDeviceName == null) {
                break missingId;
            }

            id = R.id.img_installation_site;
            ImageView imgInstallationSite = ViewBindings.findChildViewById(rootView, id);
            if (imgInstallationSite == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // This repeats the tv_back search already done for tvBack. Against the same tree it
            // finds the same view, so backText and tvBack end up equal.
            id = R.id.tv_back;
            TextView backText = ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.edit_device_location;
            EditText deviceLocationEdit = ViewBindings.findChildViewById(rootView, id);
            if (deviceLocationEdit == null) {
                break missingId;
            }

            id = R.id.img_installation_site;
            ImageView installationSiteImage = ViewBindings.findChildViewById(rootView, id);
            if (installationSiteImage == null) {
                break missingId;
            }

            id = R.id.edit_sub_device_name;
            EditText subDeviceNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (subDeviceNameEdit == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Arguments are matched to constructor parameters by position. Swapping two of the
            // same type, for example editDeviceLocation and editSubDeviceName, would still compile
            // but would bind each field to the wrong input box.
            return new DialogChildDeviceContinueBinding((LinearLayout) rootView, btnSubmit,
                    editDeviceLocation, editSubDeviceName, imgInstallationSite, textView26,
                    tvBack, tvClose, backText, closeText, deviceLocationEdit, installationSiteImage, subDeviceNameEdit, submitButton);
        }
        // Only a failed lookup reaches this line. The message carries the resource name looked up
        // from the last id assigned, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
