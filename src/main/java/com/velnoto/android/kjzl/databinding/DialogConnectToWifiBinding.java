/*
 * Gives typed access to the views of the Wi-Fi connection dialog: a submit button, a password
 * field, two images and two text views. inflate creates the tree from the dialog_connect_to_wifi
 * layout and hands its root to bind. bind looks up the six children one by one. It returns the
 * binding only when all of them are found; otherwise it throws, naming the missing id.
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
 * 连接wifi, 输入密码
 */
public final class DialogConnectToWifiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgZuoJianTou;

    @NonNull
    public final TextView tvConnectStatus;

    @NonNull
    public final TextView tvWifiName;

    /**
     * The constructor assigns fields only and checks nothing. Callers normally go through bind,
     * which has already rejected null views.
     */
    public DialogConnectToWifiBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText editPassword, @NonNull ImageView imgCancel,
            @NonNull ImageView imgZuoJianTou, @NonNull TextView tvConnectStatus,
            @NonNull TextView tvWifiName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editPassword = editPassword;
        this.imgCancel = imgCancel;
        this.imgZuoJianTou = imgZuoJianTou;
        this.tvConnectStatus = tvConnectStatus;
        this.tvWifiName = tvWifiName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectToWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root parent-based layout params,
        // while the value returned stays the root. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_connect_to_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectToWifiBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set just before each search, so a break leaves it holding the id of the missing
        // view. With several views absent, only the first in this order is reported, starting with
        // btn_submit.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.img_zuo_jian_tou;
            ImageView imgZuoJianTou = ViewBindings.findChildViewById(rootView, id);
            if (imgZuoJianTou == null) {
                break missingId;
            }

            id = R.id.tv_connect_status;
            TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectStatus == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout as the top element of the layout. Arguments must
            // follow the constructor's order; imgCancel and imgZuoJianTou share a type, so
            // swapping them would compile silently.
            return new DialogConnectToWifiBinding((LinearLayout) rootView, btnSubmit,
                    editPassword, imgCancel, imgZuoJianTou, tvConnectStatus, tvWifiName);
        }
        // Reached only by a break. getResourceName turns the numeric id into a readable resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
