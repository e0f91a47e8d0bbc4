/*
 * Gives typed access to the views of the multi-language prompt dialog: cancel and submit
 * containers, a prompt text, and the content container. inflate creates the tree and passes its
 * root to bind. bind looks up each child by id and throws naming the first one that is missing.
 * The content container is not looked up; it is the root view itself. Cancel, prompt and submit
 * are each found twice, so their two fields hold the same view.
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

public final class DialogDevMultiLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCancel;

    /**
     * layoutContent is always the same object as rootView, because bind takes it straight from the
     * root rather than searching for it.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutSubmit;

    @NonNull
    public final TextView tvPromptMessage;

    /**
     * cancelLayout, promptText and submitLayout repeat the lookups for layoutCancel,
     * tvPromptMessage and layoutSubmit, so each pair names one view.
     */
    @NonNull
    public final LinearLayout cancelLayout;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final LinearLayout submitLayout;

    public DialogDevMultiLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutSubmit, @NonNull TextView tvPromptMessage,
            @NonNull LinearLayout cancelLayout, @NonNull TextView promptText,
            @NonNull LinearLayout submitLayout) {
        this.rootView = rootView;
        this.layoutCancel = layoutCancel;
        this.layoutContent = layoutContent;
        this.layoutSubmit = layoutSubmit;
        this.tvPromptMessage = tvPromptMessage;
        this.cancelLayout = cancelLayout;
        this.promptText = promptText;
        this.submitLayout = submitLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDevMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent for layout params while the root is returned rather than
        // parent; attaching is done by hand. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_dev_multi_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDevMultiLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id holds the id being searched at each step, so after a break it identifies the missing
        // view for the message below.
        missingId: {
            id = R.id.layout_cancel;
            LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
            if (layoutCancel == null) {
                break missingId;
            }

            // The child lookups search only below rootView, so the root cannot be found by its own
            // id and is cast directly instead. This needs no null check, but a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout layoutContent = (LinearLayout) rootView;

            id = R.id.layout_submit;
            LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubmit == null) {
                break missingId;
            }

            id = R.id.tv_prompt_message;
            TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPromptMessage == null) {
                break missingId;
            }

            id = R.id.layout_cancel;
            LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.tv_prompt_message;
            TextView promptText = ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            id = R.id.layout_submit;
            LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitLayout == null) {
                break missingId;
            }

            // rootView is passed twice: as the root and as layoutContent. Arguments follow the
            // constructor's order, so the three LinearLayout pairs must not be reordered.
            return new DialogDevMultiLanguageBinding((LinearLayout) rootView, layoutCancel,
                    layoutContent, layoutSubmit, tvPromptMessage, cancelLayout, promptText, submitLayout);
        }
        // Only reached after a failed lookup. getResourceName converts the stored id into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
