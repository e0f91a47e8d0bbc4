/*
 * Lists every InstallationSiteType as a row in a bottom sheet, in enum order, with a check icon on
 * the row whose code equals selectedCode. A tap on a row reports that site's code and name to the
 * TabCallback listener, then closes the sheet. Rows are built once, in onCreateView.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogDeviceInstallationSiteBinding;
import com.velnoto.android.kjzl.logic.model.enums.InstallationSiteType;

import java.util.Objects;

import app.listener.TabCallback;

import app.common.DimensionUtils;

public class DeviceInstallationSiteDialog extends DialogFragment {

    public DialogDeviceInstallationSiteBinding binding;
    public TabCallback listener;

    /**
     * Code of the site shown as checked. It is zero through the no-argument constructor, so no row
     * is checked unless some site has code 0.
     */
    public int selectedCode;

    public DeviceInstallationSiteDialog() {
    }

    public DeviceInstallationSiteDialog(int selectedAreaCode) {
        this.selectedCode = selectedAreaCode;
    }


    /**
     * Inflates one row into layoutView. binding must already be inflated, which holds because this
     * is called only from onCreateView after the inflate.
     */
    public final void addSiteItem(int code,String name) {
        View child = getLayoutInflater().inflate(R.layout.item_installation_site, binding.layoutView, false);
        TextView tvAreaCode = child.findViewById(R.id.tv_area_code);
        tvAreaCode.setText(name);
        child.setOnClickListener(v -> onSiteSelected(code,name, v));

        // Update the check icon visibility based on the selected site code
        ImageView checkIcon = child.findViewById(R.id.img_gouxuan_count);
        if (selectedCode == code) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so every row lays out the same.
            checkIcon.setVisibility(View.INVISIBLE);
        }

        binding.layoutView.addView(child);
    }

    /**
     * With no listener, a tap only closes the sheet. The listener is not saved with the fragment,
     * so after recreation selections are not reported.
     */
    public final void onSiteSelected(int code,String name, View view) {
        if (listener != null) {
            listener.onTabChanged(code,name);
        }
        dismiss();
    }

    public void setListener(TabCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDeviceInstallationSiteBinding.inflate(inflater, container, false);

        for(int i = 0; i < InstallationSiteType.values().length; i++) {
            addSiteItem(InstallationSiteType.values()[i].getCode(), InstallationSiteType.values()[i].getDescription());
        }


        return binding.getRoot();
    }

    /**
     * Full screen width, a fixed 406 dp height converted to pixels, placed at the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();

        Window window = Objects.requireNonNull(d).getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int)DimensionUtils.dpToPx(406.0F);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

}
