/*
 * First-run guide: a three-page ViewPager2 of GuideFragment pages, with three dots marking the
 * current page. Leaving leads to LoginActivity in one of two ways. This activity's own button
 * records the "is_guide" flag itself. Alternatively, a page records the flag and then posts an
 * ExperienceImmediatelyEb event. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so events only reach it between those calls.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityGuideBinding;
import com.velnoto.android.kjzl.logic.model.event.ExperienceImmediatelyEb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.PrefsStore;

public class GuideActivity extends BaseActivity {

    public ActivityGuideBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventBus.getDefault().register(this);

        binding.experienceButton.setOnClickListener(this::onSkipGuide);
        // The adapter is bound to this activity's fragment manager and lifecycle, so ViewPager2
        // creates, saves and restores the page fragments as the user swipes.
        binding.pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), getLifecycle()));
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the dots in step with swipes; position runs from 0 to 2 because the
                // adapter has three items.
                updatePageIndicator(position);
            }
        });
    }

    private void onSkipGuide(View view) {
        // 标记引导已完成
        PrefsStore.getInstance().setBooleanFlag("is_guide",true);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExperienceImmediatelyEb eb) {
        // Does not write "is_guide" itself; it relies on the posting page having stored the flag
        // first. ThreadMode.MAIN delivers the event on the main thread, so the activity start and
        // finish happen there whichever thread posted.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Builds a new GuideFragment for each position; the fragment keeps its position in its
     * arguments so ViewPager2 can recreate it.
     */
    public static class GuidePagerAdapter extends FragmentStateAdapter {
        public GuidePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return new GuideFragment(position);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    /**
     * Every branch sets all three dots, so the previous highlight is cleared without tracking it.
     * For position 1, dot two gets the selected colour and dots one and three the unselected one.
     * Any position other than 0 or 1 lights dot three.
     */
    public void updatePageIndicator(int position) {
        if (position == 0) {
            binding.dotOneImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotOneImage.setColorFilter(getResources().getColor(R.color.color_dot_selected, null), PorterDuff.Mode.SRC_IN);
            binding.dotTwoImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotTwoImage.setColorFilter(getResources().getColor(R.color.color_dot_unselected, null), PorterDuff.Mode.SRC_IN);
            binding.dotThreeImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotThreeImage.setColorFilter(getResources().getColor(R.color.color_dot_unselected, null), PorterDuff.Mode.SRC_IN);
        } else if (position == 1) {
            binding.dotTwoImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotTwoImage.setColorFilter(getResources().getColor(R.color.color_dot_selected, null), PorterDuff.Mode.SRC_IN);
            binding.dotOneImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotOneImage.setColorFilter(getResources().getColor(R.color.color_dot_unselected, null), PorterDuff.Mode.SRC_IN);
            binding.dotThreeImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotThreeImage.setColorFilter(getResources().getColor(R.color.color_dot_unselected, null), PorterDuff.Mode.SRC_IN);
        } else {
            binding.dotThreeImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotThreeImage.setColorFilter(getResources().getColor(R.color.color_dot_selected, null), PorterDuff.Mode.SRC_IN);
            binding.dotOneImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotOneImage.setColorFilter(getResources().getColor(R.color.color_dot_unselected, null), PorterDuff.Mode.SRC_IN);
            binding.dotTwoImage.setImageResource(R.drawable.icon_dot_gray_2);
            binding.dotTwoImage.setColorFilter(getResources().getColor(R.color.color_dot_unselected, null), PorterDuff.Mode.SRC_IN);
        }
    }
}
