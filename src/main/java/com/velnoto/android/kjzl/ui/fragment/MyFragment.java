/*
 * Shows the current user's profile header and a list of rows that each open another screen.
 * onCreateView inflates the binding, creates MyViewModel, observes its user-data and version-check
 * LiveData, and then sets the click listeners. On each onResume it first fills the name and
 * account from PrefsStore, then starts a user-data load and a version check, and adds their
 * Disposables to disposables2. When user data arrives, applyUserData copies its fields onto the
 * view model, where openAppSettings and openProblemFeedback later read them as Intent extras. It
 * also writes the name and the shown account back to PrefsStore for the next resume.
 */
package com.velnoto.android.kjzl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.FragmentMyBinding;
import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.ui.activity.AppSettingsActivity;
import com.velnoto.android.kjzl.ui.activity.CommonProblemActivity;
import com.velnoto.android.kjzl.ui.activity.FamilyGuanLiActivity;
import com.velnoto.android.kjzl.ui.activity.MessageActivity;
import com.velnoto.android.kjzl.ui.activity.PersonalDataActivity;
import com.velnoto.android.kjzl.ui.activity.ProblemFeedbackActivity;
import com.velnoto.android.kjzl.ui.activity.UpgradeActivity;
import com.velnoto.android.kjzl.ui.viewmodel.MyViewModel;

import app.common.PrefsStore;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class MyFragment extends BaseFragment {
    public FragmentMyBinding binding;
    public MyViewModel viewModel;
    /**
     * Collects the Disposables returned by loadUserData and checkNewVersion on every resume;
     * clearing it in onDestroy disposes all of them.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    //头像图片修改资料
    private void openAvatarPersonalData(View view) {
        Intent intent = new Intent(requireContext(), PersonalDataActivity.class);
        // The avatar and the name row both open the personal data screen with the same "from" flag
        // set to false.
        intent.putExtra("from", false);
        startActivity(intent);
    }

    //昵称 + 手机后治修改资料
    private void openPersonalData(View view) {
        Intent intent = new Intent(requireContext(), PersonalDataActivity.class);
        intent.putExtra("from", false);
        startActivity(intent);
    }

    private void openFamilyManage(View view) {
        Intent intent = new Intent(requireContext(), FamilyGuanLiActivity.class);
        startActivity(intent);
    }

    private void openAppSettings(View view) {
        Intent intent = new Intent(requireContext(), AppSettingsActivity.class);
        // Each extra is read through the getter named like the setter that received it in
        // applyUserData; for example, the "email" extra comes from getAreaCode, which is paired
        // with setAreaCode(userData.getEmail()).
        intent.putExtra("phone", viewModel.getPhoneNumber());
        intent.putExtra("email", viewModel.getAreaCode());
        intent.putExtra("countryCode", viewModel.getIdentityType());
        intent.putExtra("areaCode", viewModel.getFamilyName());
        intent.putExtra("areaId", viewModel.getRegId());
        startActivity(intent);
    }

    private void openUpgrade(View view) {
        Intent intent = new Intent(requireContext(), UpgradeActivity.class);
        startActivity(intent);
    }

    private void openCommonProblem(View view) {
        Intent intent = new Intent(requireContext(), CommonProblemActivity.class);
        startActivity(intent);
    }

    private void openMessages(View view) {
        // 从Activity启动MessageActivity
        Intent intent = new Intent(requireActivity(), MessageActivity.class);
        startActivity(intent);
    }

    private void openProblemFeedback(View view) {
        Intent intent = new Intent(requireContext(), ProblemFeedbackActivity.class);
        // Read back through the getters paired with applyUserData's setters: setAvatarUrl received
        // userData.getId() and setEmail received the nickname.
        intent.putExtra("userId", viewModel.getAvatarUrl());
        intent.putExtra("nickName", viewModel.getEmail());
        startActivity(intent);
    }

    private void updateBadgeVisibility(ApiResponse searchAppResult) {
        // The badge shows only when isSuccessCode accepts the response's "code" string; any other
        // code hides it, so a later check can hide a badge that an earlier one showed.
        String code = searchAppResult.getString("code");
        if (isSuccessCode(code)) {
            binding.newVersionImage.setVisibility(View.VISIBLE);
        } else {
            binding.newVersionImage.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        // The view model is read only when a row is tapped, and observeViewModel has already
        // created it before these listeners are set.
        binding.headImage.setOnClickListener(this::openAvatarPersonalData);
        binding.scLayout.setOnClickListener(this::openPersonalData);
        binding.familyManageLayout.setOnClickListener(this::openFamilyManage);
        binding.appSettingsLayout.setOnClickListener(this::openAppSettings);
        binding.systemUpgradeLayout.setOnClickListener(this::openUpgrade);
        binding.commonProblemLayout.setOnClickListener(this::openCommonProblem);
        binding.messageLayout.setOnClickListener(this::openMessages);
        binding.problemFeedbackLayout.setOnClickListener(this::openProblemFeedback);
    }

    private void observeViewModel() {
        // The view model is scoped to this fragment, so it outlives a recreated view; observing
        // with getViewLifecycleOwner stops both observers from receiving updates once the view is
        // destroyed.
        viewModel = new ViewModelProvider(this).get(MyViewModel.class);

        viewModel.getUserData().observe(getViewLifecycleOwner(), this::applyUserData);

        viewModel.getSearchAppResult().observe(getViewLifecycleOwner(), this::updateBadgeVisibility);
    }

    public final void applyUserData(UserData userData) {
        final String avatarUrl = userData.getAvatarUrl();
        final String nickName = userData.getNickName();
        // The leading space is shown in the text view but removed by the trim before the account
        // is saved, so " 12345" is displayed and "12345" is stored; a null phone gives " null",
        // which the fallback below replaces.
        final String phone = " " + userData.getPhone();

        final boolean isSmsEnable = userData.isSmsEnabled();
        // The SMS flag is stored under "enable_sms" each time user data arrives.
        PrefsStore.getInstance().setBooleanFlag("enable_sms", isSmsEnable);

        // Each value must stay with the same setter, because openAppSettings and
        // openProblemFeedback read it back through the getter of that name.
        viewModel.setPhoneNumber(userData.getPhone());
        viewModel.setUserId(avatarUrl);
        viewModel.setEmail(nickName);

        viewModel.setAreaCode(userData.getEmail());
        viewModel.setIdentityType(userData.getCountryCode());
        viewModel.setFamilyName(userData.getAreaCode());
        viewModel.setRegId(userData.getAreaId());
        viewModel.setAvatarUrl(userData.getId());

        binding.phoneText.setText(phone);
        // A null or empty phone is replaced by the email, and a null or empty email is in turn
        // replaced by the to-be-set hint string.
        if (userData.getPhone() == null || userData.getPhone().isEmpty()) {
            binding.phoneText.setText(userData.getEmail());
            if (userData.getEmail() == null || userData.getEmail().isEmpty()) {
                binding.phoneText.setText(getString(R.string.to_be_set_hint));
            }
        }

        binding.nameText.setText(nickName);
        PrefsStore.getInstance().setStringPref("remember_me_nick_name", nickName);

        // The account is read back from the text view, so what is saved is whichever of phone,
        // email or hint was finally shown, without the leading space.
        String account = binding.phoneText.getText().toString().trim();
        PrefsStore.getInstance().setStringPref("remember_me_account", account);

        // The fixed ObjectKey signature becomes part of Glide's cache key for this URL, and the
        // placeholder stays visible until the image has loaded.
        Glide.with(requireContext()).load(avatarUrl)
                .signature(new ObjectKey(10))
                .placeholder(R.drawable.img_default_avatar_my)
                .into(binding.headImage);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyBinding.inflate(inflater, container, false);

        observeViewModel();
        bindClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables2.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached values from the last applyUserData are shown at once, or empty strings before any
        // have been saved, until loadUserData delivers fresh data through the observer.
        String nickName = PrefsStore.getInstance().getStringWithDefault("remember_me_nick_name", "");
        String phone = PrefsStore.getInstance().getStringWithDefault("remember_me_account", "");
        binding.nameText.setText(nickName);
        binding.phoneText.setText(phone);
        // A new subscription is added on every resume, and the version check is given the name
        // from getAppVersionName.
        disposables2.add(viewModel.loadUserData());
        binding.appVersionNameText.setText(getAppVersionName());
        disposables2.add(viewModel.checkNewVersion(getAppVersionName()));
    }
}
