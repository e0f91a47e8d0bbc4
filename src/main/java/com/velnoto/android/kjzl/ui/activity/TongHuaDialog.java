/*
 * A full-width panel pinned to the top of the screen with three tap targets. The answerHangUpImg
 * image only dismisses the dialog. The root view and jietingImg each open MoreTongHuaActivity with
 * a "page_status" extra of 0 or 1, then dismiss. onCreateView inflates the binding and wires the
 * listeners; onStart, which runs once the dialog exists, restyles its window.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogTonghuaBinding;

import java.util.Objects;

public class TongHuaDialog extends DialogFragment {

    /**
     * Assigned in onCreateView, so it is null before the view is created.
     */
    public DialogTonghuaBinding binding;


    private void bindClicks() {
        binding.answerHangUpImg.setOnClickListener(this::onCloseClick);
        binding.rootCopy.setOnClickListener(this::onMoreStatus0Click);
        binding.jietingImg.setOnClickListener(this::onMoreStatus1Click);

    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private void onMoreStatus0Click(View view) {
        // 打开通话页面
        Intent intent = new Intent(MyAc.getInstance(), MoreTongHuaActivity.class);
        // The root tap sends page_status 0 and the jietingImg tap sends 1; the two handlers differ
        // only in this value.
        intent.putExtra("page_status", 0);
        // startActivity runs before dismiss, while the fragment is still attached;
        // Fragment.startActivity throws if it is not.
        startActivity(intent);
        dismiss();
    }

    private void onMoreStatus1Click(View view) {
        // 打开通话页面
        Intent intent = new Intent(MyAc.getInstance(), MoreTongHuaActivity.class);
        intent.putExtra("page_status", 1);
        startActivity(intent);
        dismiss();


    }




    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because DialogFragment places the returned root view itself.
        binding = DialogTonghuaBinding.inflate(inflater, container, false);
        bindClicks();
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // requireNonNull throws NullPointerException if onStart runs without a dialog, for example
        // when showsDialog is false.
        Window window = Objects.requireNonNull(dialog).getWindow();
        window.setWindowAnimations(R.style.DialogAnimation2);
        // A dim of 0 leaves the content behind the panel fully visible, and the transparent
        // background lets the layout draw its own shape.
        window.setDimAmount(0.f);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // 350 is in raw pixels, not dp, so the panel's physical height changes with screen
        // density.
        lp.height = 350;// 固定高度
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
    }
}
