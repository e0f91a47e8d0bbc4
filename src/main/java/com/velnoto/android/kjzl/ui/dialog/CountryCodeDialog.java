/*
 * Bottom sheet listing dialing codes grouped under letters A to Z, read from a JSON array cached
 * in PrefsStore under country_code_list. Each entry is inflated into the container for its group
 * letter. An entry is marked when its area id equals selectedAreaId. Tapping an entry reports it
 * through CountryCallback and closes the dialog. selectedAreaId comes from the constructor and is
 * saved to and restored from the instance-state bundle. While the dialog is created, the host
 * activity's system bar flags are changed to hide the navigation bar, and onDismiss sets them
 * again without that flag.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogAreaCodeBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;

import json.JsonUtils;

import java.util.Objects;

import app.listener.CountryCallback;

import app.common.PrefsStore;

public class CountryCodeDialog extends DialogFragment {

    /**
     * Assigned in onCreateView before loadCountryList, which writes rows into its group
     * containers.
     */
    public DialogAreaCodeBinding binding;
    /**
     * Optional: onCountrySelected skips it when null, and the dialog still closes on a tap.
     */
    public CountryCallback listener;
    /**
     * Area id of the current choice; it survives re-creation through the bundle key
     * selected_area_id. When it is null, the check images keep the visibility they were inflated
     * with.
     */
    public String selectedAreaId;

    public CountryCodeDialog() {
    }

    /**
     * Preselects the entry whose area id equals the given one.
     */
    public CountryCodeDialog(String selectedAreaId) {
        this.selectedAreaId = selectedAreaId;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView, so a dialog rebuilt through the no-argument constructor, for
        // example after rotation, keeps its mark.
        outState.putString("selected_area_id", selectedAreaId);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void loadCountryList() {
        // If this returns null, no rows are added and every group container keeps its layout
        // visibility.
        String jsonString = PrefsStore.getInstance().getString2("country_code_list");
        CountryNumber[] countryNumbers;

        if (jsonString != null) {
            // Parsed into a CountryNumber array in stored order, so entries keep that order inside
            // each group.
            countryNumbers = JsonUtils.fromJson(jsonString, CountryNumber[].class);
            for (int i = 0; i < countryNumbers.length; i++) {
                CountryNumber countryNumber = countryNumbers[i];
                String groupName = countryNumber.getGroupName();
                // Group letters are matched case-insensitively, so a and A land in the same
                // container. A group name outside a to z is skipped, and a null group name throws
                // a NullPointerException here.
                if (groupName.equalsIgnoreCase("a")) {
                    // A container is switched to VISIBLE only once it receives an entry, so
                    // letters without countries keep their layout visibility.
                    binding.layoutContainerA.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerA);
                } else if (groupName.equalsIgnoreCase("b")) {
                    binding.layoutContainerB.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerB);
                } else if (groupName.equalsIgnoreCase("c")) {
                    binding.layoutContainerC.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerC);
                } else if (groupName.equalsIgnoreCase("d")) {
                    binding.layoutContainerD.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerD);
                } else if (groupName.equalsIgnoreCase("e")) {
                    binding.layoutContainerE.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerE);
                } else if (groupName.equalsIgnoreCase("f")) {
                    binding.layoutContainerF.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerF);
                } else if (groupName.equalsIgnoreCase("g")) {
                    binding.layoutContainerG.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerG);
                } else if (groupName.equalsIgnoreCase("h")) {
                    binding.layoutContainerH.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerH);
                } else if (groupName.equalsIgnoreCase("i")) {
                    binding.layoutContainerI.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerI);
                } else if (groupName.equalsIgnoreCase("j")) {
                    binding.layoutContainerJ.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerJ);
                } else if (groupName.equalsIgnoreCase("k")) {
                    binding.layoutContainerK.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerK);
                } else if (groupName.equalsIgnoreCase("l")) {
                    binding.layoutContainerL.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerL);
                } else if (groupName.equalsIgnoreCase("m")) {
                    binding.layoutContainerM.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerM);
                } else if (groupName.equalsIgnoreCase("n")) {
                    binding.layoutContainerN.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerN);
                } else if (groupName.equalsIgnoreCase("o")) {
                    binding.layoutContainerO.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerO);
                } else if (groupName.equalsIgnoreCase("p")) {
                    binding.layoutContainerP.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerP);
                } else if (groupName.equalsIgnoreCase("q")) {
                    binding.layoutContainerQ.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerQ);
                } else if (groupName.equalsIgnoreCase("r")) {
                    binding.layoutContainerR.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerR);
                } else if (groupName.equalsIgnoreCase("s")) {
                    binding.layoutContainerS.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerS);
                } else if (groupName.equalsIgnoreCase("t")) {
                    binding.layoutContainerT.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerT);
                } else if (groupName.equalsIgnoreCase("u")) {
                    binding.layoutContainerU.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerU);
                } else if (groupName.equalsIgnoreCase("v")) {
                    binding.layoutContainerV.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerV);
                } else if (groupName.equalsIgnoreCase("w")) {
                    binding.layoutContainerW.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerW);
                } else if (groupName.equalsIgnoreCase("x")) {
                    binding.layoutContainerX.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerX);
                } else if (groupName.equalsIgnoreCase("y")) {
                    binding.layoutContainerY.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerY);
                } else if (groupName.equalsIgnoreCase("z")) {
                    binding.layoutContainerZ.setVisibility(View.VISIBLE);
                    addCountryItem(countryNumber, binding.layoutContainerZ);
                }
            }
        }
    }

    /**
     * Inflates one row from item_area_code with attachToRoot false, fills it, and then adds it to
     * the container. The row gets the parent's layout params but is attached only by the explicit
     * addView call.
     */
    public final void addCountryItem(CountryNumber countryNumber, ViewGroup container) {
        LayoutInflater inflater = getLayoutInflater();
        View itemView = inflater.inflate(R.layout.item_area_code, container, false);

        TextView areaCodeText = itemView.findViewById(R.id.tv_area_code);
        // Label format is the name followed by the dialing code in parentheses, e.g. name France,
        // country code 33 and an empty area code give "France (+33)".
        areaCodeText.setText(countryNumber.getCountryName() + " (" + "+" + countryNumber.getCountryCode() + countryNumber.getAreaCode() + ")");

        // The lambda captures this entry, so each row reports its own CountryNumber.
        itemView.setOnClickListener(view -> onCountrySelected(countryNumber, view));

        ImageView checkImage = itemView.findViewById(R.id.img_gouxuan_count);
        String areaId = countryNumber.getAreaId();
        // With a selection, only the row whose area id equals it shows the check image. The rest
        // become INVISIBLE, which hides them but keeps their space in the layout.
        if (selectedAreaId != null) {
            if (selectedAreaId.equals(areaId)) {
                checkImage.setVisibility(View.VISIBLE);
            } else {
                checkImage.setVisibility(View.INVISIBLE);
            }
        }
        container.addView(itemView);
    }

    /**
     * The listener runs before dismiss, so it receives the chosen entry while the dialog is still
     * attached.
     */
    public final void onCountrySelected(CountryNumber number, View view) {
        if (listener != null) {
            listener.onCountrySelected(number);
        }
        dismiss();
    }

    public void setListener(CountryCallback listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogAreaCodeBinding.inflate(inflater, container, false);
        binding.tvClose.setOnClickListener(this::onCloseClicked);
        // On re-creation the bundle value replaces the constructor value. It is read before
        // loadCountryList, so the check marks match the restored choice.
        if (savedInstanceState != null) {
            selectedAreaId = savedInstanceState.getString("selected_area_id");
        }
        loadCountryList();
        return this.binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Changes the host activity's window, not the dialog's: dark status-bar icons on a light
        // bar, layout extending under the status bar, and a hidden navigation bar.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sets the same flags minus HIDE_NAVIGATION. requireActivity throws an
        // IllegalStateException if the fragment is no longer attached at this point.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Without a window, layoutParams stays null and the sizing below is skipped.
        WindowManager.LayoutParams layoutParams = (window != null) ? window.getAttributes() : null;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;
        if (layoutParams != null) {
            layoutParams.width = displayWidth;
            // Height is the screen height divided by 1.35, about 74 percent: 2400 px gives 1777.7,
            // which the int cast truncates to 1777.
            layoutParams.height = (int) (displayHeight / 1.35);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

}
