/*
 * Gives typed access to the views of the device-adding dialog: restart and scan containers, a
 * loading image, a scroll view, a container for children and several text views. inflate builds
 * the tree from the dialog_device_add layout and gives its root to bind. bind looks up twelve
 * distinct ids and then looks nine of them up again under second field names. It returns the
 * binding only if all twenty-one lookups succeed, and otherwise throws naming the first id not
 * found. scrollView, textView15 and textView26 are the only children with a single field each.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class DialogDeviceAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnRestart;

    @NonNull
    public final ImageView imgLoading0;

    @NonNull
    public final LinearLayout layoutChildren;

    @NonNull
    public final LinearLayout layoutRestart;

    @NonNull
    public final LinearLayout layoutScan;

    /**
     * scrollView, textView15 and textView26 are each looked up once and have no twin field.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvHelpText;

    @NonNull
    public final TextView tvListHint;

    @NonNull
    public final TextView tvSecond;

    /**
     * childrenLayout, closeText, helpText and listHintText are found by the same ids as
     * layoutChildren, tvClose, tvHelpText and tvListHint. Views added to either layout field go
     * into the same container.
     */
    @NonNull
    public final LinearLayout childrenLayout;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView listHintText;

    /**
     * loadingImage, restartButton, restartLayout, scanLayout and secondText repeat the lookups for
     * imgLoading0, btnRestart, layoutRestart, layoutScan and tvSecond. Visibility changes made
     * through either name show on the same view.
     */
    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final Button restartButton;

    @NonNull
    public final LinearLayout restartLayout;

    @NonNull
    public final LinearLayout scanLayout;

    @NonNull
    public final TextView secondText;

    /**
     * The constructor takes the root and twenty-one child views and stores them unchecked. bind
     * guarantees that none of them is null before calling it.
     */
    public DialogDeviceAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnRestart,
            @NonNull ImageView imgLoading0, @NonNull LinearLayout layoutChildren,
            @NonNull LinearLayout layoutRestart, @NonNull LinearLayout layoutScan,
            @NonNull ScrollView scrollView, @NonNull TextView textView15,
            @NonNull TextView textView26, @NonNull TextView tvClose, @NonNull TextView tvHelpText,
            @NonNull TextView tvListHint, @NonNull TextView tvSecond,
            @NonNull LinearLayout childrenLayout, @NonNull TextView closeText,
            @NonNull TextView helpText, @NonNull TextView listHintText,
            @NonNull ImageView loadingImage, @NonNull Button restartButton,
            @NonNull LinearLayout restartLayout, @NonNull LinearLayout scanLayout,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.btnRestart = btnRestart;
        this.imgLoading0 = imgLoading0;
        this.layoutChildren = layoutChildren;
        this.layoutRestart = layoutRestart;
        this.layoutScan = layoutScan;
        this.scrollView = scrollView;
        this.textView15 = textView15;
        this.textView26 = textView26;
        this.tvClose = tvClose;
        this.tvHelpText = tvHelpText;
        this.tvListHint = tvListHint;
        this.tvSecond = tvSecond;
        this.childrenLayout = childrenLayout;
        this.closeText = closeText;
        this.helpText = helpText;
        this.listHintText = listHintText;
        this.loadingImage = loadingImage;
        this.restartButton = restartButton;
        this.restartLayout = restartLayout;
        this.scanLayout = scanLayout;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment off lets the inflater use parent for the root's layout
        // params, while it still returns the root; addView then attaches it when asked. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_device_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Before each search id receives the id about to be looked up. A null result breaks out
        // with id naming that view, so the error message always reports the first failure in this
        // order.
        missingId: {
            id = R.id.btn_restart;
            Button btnRestart = ViewBindings.findChildViewById(rootView, id);
            if (btnRestart == null) {
                break missingId;
            }

            id = R.id.img_loading_0;
            ImageView imgLoading0 = ViewBindings.findChildViewById(rootView, id);
            if (imgLoading0 == null) {
                break missingId;
            }

            id = R.id.layout_children;
            LinearLayout layoutChildren = ViewBindings.findChildViewById(rootView, id);
            if (layoutChildren == null) {
                break missingId;
            }

            id = R.id.layout_restart;
            LinearLayout layoutRestart = ViewBindings.findChildViewById(rootView, id);
            if (layoutRestart == null) {
                break missingId;
            }

            id = R.id.layout_scan;
            LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
            if (layoutScan == null) {
                break missingId;
            }

            // The search reaches any descendant of rootView, not only its direct children. A view
            // nested inside another container, such as inside this scroll view, can therefore
            // still be found.
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_help_text;
            TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpText == null) {
                break missingId;
            }

            id = R.id.tv_list_hint;
            TextView tvListHint = ViewBindings.findChildViewById(rootView, id);
            if (tvListHint == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            // From here on, bind repeats earlier searches. Against an unchanged tree each yields
            // the view already found, so these checks do not change which id a failure reports.
            id = R.id.layout_children;
            LinearLayout childrenLayout = ViewBindings.findChildViewById(rootView, id);
            if (childrenLayout == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.tv_help_text;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.tv_list_hint;
            TextView listHintText = ViewBindings.findChildViewById(rootView, id);
            if (listHintText == null) {
                break missingId;
            }

            id = R.id.img_loading_0;
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.btn_restart;
            Button restartButton = ViewBindings.findChildViewById(rootView, id);
            if (restartButton == null) {
                break missingId;
            }

            id = R.id.layout_restart;
            LinearLayout restartLayout = ViewBindings.findChildViewById(rootView, id);
            if (restartLayout == null) {
                break missingId;
            }

            id = R.id.layout_scan;
            LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanLayout == null) {
                break missingId;
            }

            // tv_second is searched a second time, so secondText and tvSecond are the same
            // TextView.
            id = R.id.tv_second;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Arguments are matched to parameters by position. Many share a type (TextView,
            // LinearLayout), so swapping two of them compiles but binds fields to the wrong views.
            // The cast also requires a LinearLayout root.
            return new DialogDeviceAddBinding((LinearLayout) rootView, btnRestart, imgLoading0,
                    layoutChildren, layoutRestart, layoutScan, scrollView, textView15, textView26,
                    tvClose, tvHelpText, tvListHint, tvSecond, childrenLayout, closeText, helpText, listHintText, loadingImage, restartButton, restartLayout, scanLayout, secondText);
        }
        // Reached only through a break. getResourceName gives the readable name of the failed id
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
