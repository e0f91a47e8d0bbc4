/*
 * Gives typed access to the views of the emergency-treatment-type dialog, so callers do not look
 * each one up by id. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find. Every field is final and set once in the constructor, so a binding
 * always refers to the one tree it was built from.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * The generic ViewBinding contract only promises a View from getRoot; this class narrows the root
 * to LinearLayout and exposes the children as public final fields.
 */
public final class DialogChangeEmergencyTreatmentTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView msgInformText;

    @NonNull
    public final TextView normalCallText;

    @NonNull
    public final TextView trafficCallText;

    @NonNull
    public final View viewNormalCall;

    /**
     * bind finds this with the same id as viewNormalCall, so after one bind call both fields hold
     * the same view object.
     */
    @NonNull
    public final View normalCallView;

    public DialogChangeEmergencyTreatmentTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView msgInformText, @NonNull TextView normalCallText,
            @NonNull TextView trafficCallText, @NonNull View viewNormalCall,
            @NonNull View normalCallView) {
        this.rootView = rootView;
        this.msgInformText = msgInformText;
        this.normalCallText = normalCallText;
        this.trafficCallText = trafficCallText;
        this.viewNormalCall = viewNormalCall;
        this.normalCallView = normalCallView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeEmergencyTreatmentTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachment off lets the inflater use parent to create the
        // root's layout params, while the value returned is still the inflated root rather than
        // parent. Attachment is then done by hand. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_change_emergency_treatment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeEmergencyTreatmentTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each search, so when a lookup returns null and breaks out of this
        // block, id still holds the id of the view that was missing.
        missingId: {
            id = R.id.tv_msg_inform;
            TextView msgInformText = ViewBindings.findChildViewById(rootView, id);
            if (msgInformText == null) {
                break missingId;
            }

            id = R.id.tv_normal_call;
            TextView normalCallText = ViewBindings.findChildViewById(rootView, id);
            if (normalCallText == null) {
                break missingId;
            }

            id = R.id.tv_traffic_call;
            TextView trafficCallText = ViewBindings.findChildViewById(rootView, id);
            if (trafficCallText == null) {
                break missingId;
            }

            id = R.id.view_normal_call;
            View viewNormalCall = ViewBindings.findChildViewById(rootView, id);
            if (viewNormalCall == null) {
                break missingId;
            }

            id = R.id.view_normal_call;
            View normalCallView = ViewBindings.findChildViewById(rootView, id);
            if (normalCallView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException here instead of the missing-view error below.
            return new DialogChangeEmergencyTreatmentTypeBinding((LinearLayout) rootView,
                    msgInformText, normalCallText, trafficCallText, viewNormalCall, normalCallView);
        }
        // This is reached only through a break. getResourceName turns the stored numeric id into
        // its resource name, so a missing tv_normal_call is reported by that name rather than as a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
