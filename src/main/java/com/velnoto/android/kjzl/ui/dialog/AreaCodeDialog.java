/*
 * A bottom sheet that lists area codes grouped under letter headings A to Z, showing only the
 * sections that receive at least one entry. The caller must assign areaCodes before the view is
 * created, because onCreateView fills the sections once through populateByInitial. That method
 * picks each entry's Chinese or English initial from the current locale and hands the entry to
 * addAreaCodeView. While the sheet is on screen the host activity's navigation bar is hidden, and
 * onDismiss restores the activity flags without that one. Tapping the close label or any entry
 * dismisses the sheet.
 */
package com.velnoto.android.kjzl.ui.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogAreaCodeBinding;
import com.velnoto.android.kjzl.logic.model.AreaCode;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.common.LocaleUtils;

public class AreaCodeDialog extends BaseFragment {

    public DialogAreaCodeBinding binding;
    /**
     * Must be set by the caller before the view is created; it is read only once, in
     * populateByInitial.
     */
    public List<AreaCode> areaCodes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAreaCodeBinding.inflate(inflater, container, false);

        binding.tvClose.setOnClickListener(this::onCloseClicked);

        populateByInitial();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window can still be null here, so each use of it below is guarded.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        if (params != null){
            params.width = width;
            // Height is the screen height divided by 1.35 and truncated, so a 2400-pixel-tall
            // screen gives a 1777-pixel sheet. Width spans the whole screen and the sheet is
            // anchored to the bottom.
            params.height = (int) (height/1.35);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Window window = requireActivity().getWindow();
        // Changes the host activity's window, not the dialog's. The status bar gets dark icons,
        // content is laid out behind it, and the navigation bar is hidden while the sheet is
        // shown.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        Window window = requireActivity().getWindow();
        // Restores the light status bar and full-screen layout but drops HIDE_NAVIGATION, so the
        // navigation bar comes back once the sheet closes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final void onCloseClicked(View view){
        dismiss();
    }

    public final void populateByInitial() {
        Locale locale = LocaleUtils.getCurrentLocale();
        String language = locale.getLanguage();
        String languageTag = locale.toLanguageTag();
        // Does nothing if areaCodes was never set, as after the sheet is recreated. An empty list
        // leaves every section untouched.
        if (areaCodes == null) {
            return;
        }
        // Entries are appended in list order, so within a section they keep the order of
        // areaCodes. A second call would append duplicates to the containers.
        for (int i = 0; i < areaCodes.size(); i++) {
            AreaCode areaCode = areaCodes.get(i);
            String initial = areaCode.getInitialEn();
            // Only the language code is compared, so any Chinese locale, such as zh-CN or zh-TW,
            // uses the Chinese initial and every other locale uses the English one. Under a French
            // locale, for example, an entry whose English initial is "F" lands in section F.
            if (language.equalsIgnoreCase("zh")){
                initial = areaCode.getInitialZh();
            }

            // Matching ignores case, so "a" and "A" both hit this branch. An initial that is not a
            // single letter from a to z matches no branch, and that entry is not shown at all.
            // Each match also makes its section visible, so sections with no entries keep the
            // visibility set in the layout.
            if (initial.equalsIgnoreCase("a")){
                binding.layoutContainerA.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerA);
            }else if(initial.equalsIgnoreCase("b")){
                binding.layoutContainerB.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerB);
            }else if(initial.equalsIgnoreCase("c")){
                binding.layoutContainerC.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerC);
            }else if(initial.equalsIgnoreCase("d")){
                binding.layoutContainerD.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerD);
            }else if(initial.equalsIgnoreCase("e")){
                binding.layoutContainerE.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerE);
            }else if(initial.equalsIgnoreCase("f")){
                binding.layoutContainerF.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerF);
            }else if(initial.equalsIgnoreCase("g")){
                binding.layoutContainerG.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerG);
            }else if(initial.equalsIgnoreCase("h")){
                binding.layoutContainerH.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerH);
            }else if(initial.equalsIgnoreCase("i")){
                binding.layoutContainerI.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerI);
            }else if(initial.equalsIgnoreCase("j")){
                binding.layoutContainerJ.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerJ);
            }else if(initial.equalsIgnoreCase("k")){
                binding.layoutContainerK.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerK);
            }else if(initial.equalsIgnoreCase("l")){
                binding.layoutContainerL.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerL);
            }else if(initial.equalsIgnoreCase("m")){
                binding.layoutContainerM.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerM);
            }else if(initial.equalsIgnoreCase("n")){
                binding.layoutContainerN.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerN);
            }else if(initial.equalsIgnoreCase("o")){
                binding.layoutContainerO.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerO);
            }else if(initial.equalsIgnoreCase("p")){
                binding.layoutContainerP.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerP);
            }else if(initial.equalsIgnoreCase("q")){
                binding.layoutContainerQ.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerQ);
            }else if(initial.equalsIgnoreCase("r")){
                binding.layoutContainerR.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerR);
            }else if(initial.equalsIgnoreCase("s")){
                binding.layoutContainerS.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerS);
            }else if(initial.equalsIgnoreCase("t")){
                binding.layoutContainerT.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerT);
            }else if(initial.equalsIgnoreCase("u")){
                binding.layoutContainerU.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerU);
            }else if(initial.equalsIgnoreCase("v")){
                binding.layoutContainerV.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerV);
            }else if(initial.equalsIgnoreCase("w")){
                binding.layoutContainerW.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerW);
            }else if(initial.equalsIgnoreCase("x")){
                binding.layoutContainerX.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerX);
            }else if(initial.equalsIgnoreCase("y")){
                binding.layoutContainerY.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerY);
            }else if(initial.equalsIgnoreCase("z")){
                binding.layoutContainerZ.setVisibility(View.VISIBLE);
                addAreaCodeView(areaCode, binding.layoutContainerZ);
            }
        }
    }

    public final void addAreaCodeView(AreaCode areaCode, ViewGroup viewGroup){
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly at the end of the container.
        View view = getLayoutInflater().inflate(R.layout.item_area_code, viewGroup, false);

        TextView tvAreaCode = view.findViewById(R.id.tv_area_code);
        // The label is the country name followed by its code in parentheses.
        tvAreaCode.setText(areaCode.getCountry() + "(" + areaCode.getCountryCode() + ")");

        view.setOnClickListener(view1 -> {
            onAreaCodeClicked(areaCode, view1);
        });

        viewGroup.addView(view);
    }

    /**
     * Only closes the sheet; the chosen entry is not passed on from here.
     */
    public final void onAreaCodeClicked(AreaCode areaCode, View view){
        dismiss();
    }
}
