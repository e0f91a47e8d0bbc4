/*
 * Bottom dialog for choosing how an emergency event is handled: traffic call, normal call or
 * message notice. Each choice passes the emergency type from the constructor and the chosen
 * EmergencySubType code to the listener's onSizeChanged, then closes. onDestroy follows with
 * onReset whenever a listener is set. Two device models hide the normal-call row and get a shorter
 * window, so onCreateView and onStart test the same deviceModel condition. setListener must be
 * called before showing, or onCreateView closes the dialog.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogChangeEmergencyTreatmentTypeBinding;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.EmergencySubType;

import java.util.Objects;

import app.listener.LayoutCallback;

import app.common.DimensionUtils;

public class ChangeEmergencyCallTypeDialog extends DialogFragment {

    public DialogChangeEmergencyTreatmentTypeBinding binding;
    /**
     * Receives the selection. It is not kept across re-creation, which is why onCreateView checks
     * it before inflating.
     */
    public LayoutCallback listener;
    /**
     * Passed back unchanged as the first argument of onSizeChanged, so the receiver knows which
     * emergency entry the sub-type belongs to.
     */
    public int emergencyType;
    /**
     * Used as the receiver of equals in both onCreateView and onStart, so it must be non-null
     * before the view is built.
     */
    public String deviceModel;

    /**
     * Used by the framework on re-creation; every field keeps its default, including a null
     * listener and deviceModel.
     */
    public ChangeEmergencyCallTypeDialog() {
    }

    public ChangeEmergencyCallTypeDialog(int emergencyType, String deviceModel) {
        this.emergencyType = emergencyType;
        this.deviceModel = deviceModel;
    }

    private void bindClickListeners() {
        binding.trafficCallText.setOnClickListener(this::onTrafficCallClicked);
        binding.normalCallText.setOnClickListener(this::onNormalCallClicked);
        binding.msgInformText.setOnClickListener(this::onMsgInformClicked);
    }

    private void onTrafficCallClicked(View view) {
        // The receiver gets the pair (emergencyType, sub-type code) before dismiss starts closing
        // the dialog; the two other handlers follow the same order with their own codes.
        listener.onSizeChanged(this.emergencyType, EmergencySubType.TRAFFIC_CALL.getCode());
        dismiss();
    }

    private void onNormalCallClicked(View view) {
        listener.onSizeChanged(this.emergencyType, EmergencySubType.NORMAL_CALL.getCode());
        dismiss();
    }

    private void onMsgInformClicked(View view) {
        listener.onSizeChanged(this.emergencyType, EmergencySubType.MSG_INFORM.getCode());
        dismiss();
    }

    public void setListener(LayoutCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // Recreated by the system without a listener; close instead of rendering.
            dismiss();
            return null;
        }
        binding = DialogChangeEmergencyTreatmentTypeBinding.inflate(inflater, container, false);
        bindClickListeners();

        // For FD08_W and SM08_W the normal-call row and its companion view are hidden, leaving
        // only the traffic-call and message options.
        if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel()) || deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
            binding.normalCallView.setVisibility(View.GONE);
            binding.normalCallText.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onReset fires on every destroy, including after a selection, so a listener receives
        // onSizeChanged and then onReset. A re-created copy closing itself has no listener.
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            layoutParams.width = displayWidth;
            // Default height of 228 dp for all three options, converted to pixels through
            // DimensionUtils.
            layoutParams.height =(int) DimensionUtils.dpToPx(228.0F);

            // Repeats the model check from onCreateView, so the 165 dp window is used exactly when
            // the normal-call row is hidden.
            if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel()) || deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())){
                layoutParams.height =(int) DimensionUtils.dpToPx(165.0F);
            }
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }
}
