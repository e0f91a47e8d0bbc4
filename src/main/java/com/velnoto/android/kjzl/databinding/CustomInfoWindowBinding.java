/*
 * Returns as its binding root whatever LinearLayout outside code has placed in the public, mutable
 * rootView field.
 */
package com.velnoto.android.kjzl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomInfoWindowBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
