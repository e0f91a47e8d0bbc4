/*
 * Shows a bottom sheet of share targets and turns a tap into an invite message that is either sent
 * to the chosen app or copied to the clipboard. A tap stores the target's package in targetPackage
 * and posts a SendInviteCodeEvBus; when an InviteCodeEvBus later reaches onEvent, the code is
 * formatted with the inviter name and avatar and routed by that stored package. The dialog is
 * registered on the default EventBus from view creation until onDestroy, so events reach it only
 * within that span.
 */
package com.velnoto.android.kjzl.ui.dialog;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.bean.ShareApp;
import com.velnoto.android.kjzl.logic.model.event.InviteCodeEvBus;
import com.velnoto.android.kjzl.logic.model.event.SendInviteCodeEvBus;
import com.velnoto.android.kjzl.ui.adapter.ShareAppAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ClipboardUtils;
import app.common.DimensionUtils;

public class ShareDialog extends DialogFragment {

    public ShareAppAdapter adapter;

    /**
     * Handed to ShareAppAdapter as it is; the no-arg constructor leaves it empty.
     */
    public List<ShareApp> shareApps= new ArrayList<>();

    /**
     * Set on every tap before the invite-code request is posted, so onEvent acts on the latest
     * tap; the value "com.clipboard" means copy instead of send.
     */
    public String targetPackage = "";

    public String inviterName, inviterAvatar;

    // 构造函数
    public ShareDialog() {}

    /**
     * These values are plain fields, not fragment arguments, so an instance recreated by the
     * system through the no-arg constructor starts with an empty list and null inviter fields.
     */
    public ShareDialog(List<ShareApp> shareApps, String inviterName, String inviterAvatar) {
        this.shareApps = shareApps;
        this.inviterName = inviterName;
        this.inviterAvatar = inviterAvatar;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        EventBus.getDefault().register(this);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareAppAdapter(shareApps, view.getContext(), inviterName, inviterAvatar);
        recyclerView.setAdapter(adapter);
        adapter.setOnAppClickListener(this::onAppSelected);

        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this::onCloseClick);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Subscribe
    public void onEvent(InviteCodeEvBus event) {
        String code = event.getCode();
        // An empty code means no invitation is available: a hint is shown and nothing is shared or
        // copied.
        if (code.equals("")){
            Toast.makeText(requireContext(), getString(R.string.no_invitation_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // The string resource takes three format arguments in this order: code, inviter name,
        // inviter avatar.
        String text = getString(R.string.invitation_code_hint, code, this.inviterName, this.inviterAvatar);

        if (targetPackage.equals("com.clipboard")) {
            ClipboardUtils.copyToClipboard(requireContext(), text);
            Toast.makeText(requireContext(), getString(R.string.the_text_has_been_copied_hint), Toast.LENGTH_SHORT).show();
        } else {
            shareTextTo(targetPackage, text);
        }
    }

    public final void onAppSelected(String targetPackage) {
        this.targetPackage = targetPackage;
        // "com.app.more" expands the adapter's list rather than naming a real target, so no
        // invite-code request is posted for it.
        if(targetPackage.equals("com.app.more")) {
            // 显示更多应用程序
            adapter.showMoreApps();
        } else {
            EventBus.getDefault().post(new SendInviteCodeEvBus());
        }
    }

    public final void shareTextTo(String packageName, String text) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, text);
            // Limiting the intent to one package means the chooser can offer only that app; any
            // exception while starting it is printed and swallowed, so the share then simply does
            // not happen.
            share.setPackage(packageName); // 指定应用程序的包名

            requireContext().startActivity(Intent.createChooser(share, getString(R.string.shared_content_label)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width and a fixed 265 dp height anchored at the bottom; the transparent
            // background replaces the default dialog window background.
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = (int) DimensionUtils.dpToPx(265);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }


}
