/*
 * One guide page: it shows the one of three content layouts that matches its position and offers a
 * button that ends the guide. The button stores the "is_guide" flag and then posts
 * ExperienceImmediatelyEb for the hosting activity to handle.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velnoto.android.kjzl.databinding.FragmentGuideBinding;
import com.velnoto.android.kjzl.logic.model.event.ExperienceImmediatelyEb;

import org.greenrobot.eventbus.EventBus;

import app.common.PrefsStore;

public class GuideFragment extends Fragment {

    public int position;
    public FragmentGuideBinding binding;

    /**
     * The fragment manager needs a no-argument constructor to recreate the fragment; the position
     * then comes back from the arguments.
     */
    public GuideFragment() { }

    /**
     * The position is written to the arguments as well as the field, so onCreateView can restore
     * it after the framework rebuilds the page.
     */
    public GuideFragment(int position) {
        super(position);
        this.position = position;
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGuideBinding.inflate(inflater, container, false);
        // Arguments take priority over the field. Without them the field's value is used, which is
        // 0 for a page built by the no-argument constructor.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }

        showPageIndicator();

        binding.experienceButton.setOnClickListener(GuideFragment::onExperienceClick);

        return binding.getRoot();
    }

    private static void onExperienceClick(View view) {
        // 标记引导已完成
        PrefsStore.getInstance().setBooleanFlag("is_guide",true);
        // 通知关闭引导页面
        EventBus.getDefault().post(new ExperienceImmediatelyEb());
    }

    public final void showPageIndicator() {
        // Only the matching layout is made visible; the other two keep their layout-defined
        // visibility. Any position other than 0 or 1, such as 2, shows the third layout.
        if (position == 0) {
            binding.layoutOne.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            binding.layoutTwo.setVisibility(View.VISIBLE);
        } else {
            binding.layoutThree.setVisibility(View.VISIBLE);
        }
    }
}
