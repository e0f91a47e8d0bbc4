/*
 * Bottom-anchored dialog that lists the other family members with user type 1. The list is read
 * from a JSON array cached in PrefsStore under cacheKey. Tapping a member opens
 * PowerTransitionCeremonyDialog as a child dialog, with this dialog as its CompleteCallback. When
 * the transfer succeeds, onComplete closes this dialog and asks the RefreshCallback to reload. The
 * creator must use the one-argument constructor and call setCallback before the view is created,
 * or the dialog dismisses itself.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogPowerTransitionBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.ui.adapter.FamilyMemberAdapter;

import json.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.DimensionUtils;
import app.common.PrefsStore;
import app.listener.CompleteCallback;
import app.listener.RefreshCallback;

public class PowerTransitionDialog extends DialogFragment implements CompleteCallback {

    public DialogPowerTransitionBinding binding;
    public FamilyMemberAdapter adapter;
    public String cacheKey;//缓存 key（家庭成员数据）
    public RefreshCallback callback;

    public PowerTransitionDialog() {
    }

    public PowerTransitionDialog(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (callback == null) {
            // Recreated by the system without the family or its callback; close instead of rendering.
            dismiss();
            return null;
        }
        binding = DialogPowerTransitionBinding.inflate(inflater, container, false);
        loadMembers();
        return binding.getRoot();
    }

    private void loadMembers() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FamilyMemberAdapter(requireContext());
        binding.recyclerView.setAdapter(adapter);
        // Tapping a member passes that FamilyUser to showCeremony.
        adapter.setListener(this::showCeremony);

        // The logged-in id is compared against each cached member id. If no id is stored, "-1" is
        // used instead.
        String currentUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1");
        String str = PrefsStore.getInstance().getStringPref(cacheKey);
        // When nothing is cached, the adapter receives no user list at all.
        if (str != null) {
            List<FamilyUser> list = new ArrayList<>();
            FamilyUser[] users = JsonUtils.fromJson(str, FamilyUser[].class);
            // Example: cached members (id 5, type 1), (id 9, type 2) and (id 12, type 1) with
            // login id 5 leave only member 12 in the list.
            for (FamilyUser item : users) {
                //other users whose user type is 1
                if (!currentUserId.equals(item.getUserId()) && item.getUserType() == 1) {
                    list.add(item);
                }
            }
            adapter.setUsers(list);
        }
    }

    @Override
    public void onComplete() {
        dismiss();
        // Called by the ceremony dialog after a successful transfer. It closes this list first,
        // then asks the owner to refresh. callback is non-null here because onCreateView dismisses
        // the dialog when it is missing.
        callback.onRefresh();
    }

    /**
     * @describe：继承仪式
     */
    public final void showCeremony(FamilyUser user) {
        // cacheKey is passed as the ceremony's familyId argument.
        PowerTransitionCeremonyDialog fragment = new PowerTransitionCeremonyDialog(cacheKey, user);
        // The ceremony is not cancelable, so back and outside taps are ignored. Only its cancel
        // button or a success code closes it.
        fragment.setCancelable(false);
        fragment.setCallback(this);
        // Shown through the child fragment manager, so the ceremony belongs to this dialog and is
        // removed along with it.
        fragment.show(getChildFragmentManager(), "powerTransitionCeremonyDialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The window takes the full screen width and a fixed 406 dp height, pinned to the bottom,
        // with DialogAnimation for enter and exit.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) DimensionUtils.dpToPx(406);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }
}
