/*
 * Binds the activity_more_tong_hua layout to typed view fields. inflate loads the layout and
 * passes its root to bind, which looks up children by ID in a fixed order and either builds the
 * binding or throws, naming the first missing ID. bind makes thirty-nine lookups over twenty-four
 * distinct IDs, and the last fifteen repeat IDs already found. Each field from beiHuJiaoPanel
 * onward is therefore the same view object as an earlier field, and a change made through either
 * name shows through the other. getRoot returns the LinearLayout root that bind cast.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMoreTongHuaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView answerHangUpImage;

  /**
   * Bound from R.id.beihujiao_layout, which is a different ID from the layout_bei_hu_jiao used for
   * layoutBeiHuJiao and beiHuJiaoPanel.
   */
  @NonNull
  public final LinearLayout beiHuJiaoLayout;

  @NonNull
  public final ImageView callHangUpImage;

  @NonNull
  public final CircleImageView civSeniorHead;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imgMicrophone;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView jietingImg;

  /**
   * Looked up with R.id.layout_bei_hu_jiao, the same ID as beiHuJiaoPanel, so both fields hold one
   * view.
   */
  @NonNull
  public final LinearLayout layoutBeiHuJiao;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutTongHuaZhong;

  @NonNull
  public final LinearLayout microphoneLayout;

  @NonNull
  public final TextView microphoneTv;

  @NonNull
  public final RecyclerView recyclerViewMore;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final TextView speakerTv;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvCountPage;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvInviteValue;

  @NonNull
  public final TextView tvNowPage;

  @NonNull
  public final TextView tvSeniorName;

  @NonNull
  public final TextView tvThMsg;

  @NonNull
  public final TextView tvTimer;

  /**
   * Same view as layoutBeiHuJiao: bind looks it up again with R.id.layout_bei_hu_jiao.
   */
  @NonNull
  public final LinearLayout beiHuJiaoPanel;

  /**
   * Same view as tvCountPage, found again with R.id.tv_count_page.
   */
  @NonNull
  public final TextView countPageText;

  /**
   * Same view as tvCurrentValue, found again with R.id.tv_current_value.
   */
  @NonNull
  public final TextView currentValueText;

  /**
   * Same view as tvInviteValue, found again with R.id.tv_invite_value.
   */
  @NonNull
  public final TextView inviteValueText;

  /**
   * Same view as imgMicrophone, found again with R.id.img_microphone.
   */
  @NonNull
  public final ImageView microphoneImage;

  /**
   * Same view as microphoneTv, found again with R.id.microphone_tv.
   */
  @NonNull
  public final TextView microphoneText;

  /**
   * Same RecyclerView as recyclerViewMore, found again with R.id.recycler_view_more, so an adapter
   * set through either field applies to both.
   */
  @NonNull
  public final RecyclerView moreRecyclerView;

  /**
   * Same view as civSeniorHead, found again with R.id.civ_senior_head.
   */
  @NonNull
  public final CircleImageView seniorHeadImage;

  /**
   * Same view as tvSeniorName, found again with R.id.tv_senior_name.
   */
  @NonNull
  public final TextView seniorNameText;

  /**
   * Same view as imgSpeaker, found again with R.id.img_speaker.
   */
  @NonNull
  public final ImageView speakerImage;

  /**
   * Same view as speakerTv, found again with R.id.speaker_tv.
   */
  @NonNull
  public final TextView speakerText;

  /**
   * Same view as jietingImg, found again with R.id.jieting_img.
   */
  @NonNull
  public final ImageView stopListenImage;

  /**
   * Same view as layoutTongHuaZhong, found again with R.id.layout_tong_hua_zhong.
   */
  @NonNull
  public final LinearLayout talkingLayout;

  /**
   * Same view as tvThMsg, found again with R.id.tv_th_msg.
   */
  @NonNull
  public final TextView thMsgText;

  /**
   * Same view as tvTimer, found again with R.id.tv_timer.
   */
  @NonNull
  public final TextView timerText;

  /**
   * Takes the root plus thirty-nine views by position. The alias pairs match only because bind
   * passes the same looked-up view for both, and the constructor itself does not check this.
   * Swapping two arguments of the same type compiles without warning.
   */
  public ActivityMoreTongHuaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerHangUpImage, @NonNull LinearLayout beiHuJiaoLayout,
      @NonNull ImageView callHangUpImage, @NonNull CircleImageView civSeniorHead,
      @NonNull ImageView imageView10, @NonNull ImageView imgMicrophone,
      @NonNull ImageView imgSpeaker, @NonNull ImageView jietingImg,
      @NonNull LinearLayout layoutBeiHuJiao, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayout layoutTongHuaZhong, @NonNull LinearLayout microphoneLayout,
      @NonNull TextView microphoneTv, @NonNull RecyclerView recyclerViewMore,
      @NonNull LinearLayout speakerLayout, @NonNull TextView speakerTv,
      @NonNull TextView textView25, @NonNull TextView tvCountPage, @NonNull TextView tvCurrentValue,
      @NonNull TextView tvInviteValue, @NonNull TextView tvNowPage, @NonNull TextView tvSeniorName,
      @NonNull TextView tvThMsg, @NonNull TextView tvTimer,
      @NonNull LinearLayout beiHuJiaoPanel, @NonNull TextView countPageText,
      @NonNull TextView currentValueText, @NonNull TextView inviteValueText,
      @NonNull ImageView microphoneImage, @NonNull TextView microphoneText,
      @NonNull RecyclerView moreRecyclerView, @NonNull CircleImageView seniorHeadImage,
      @NonNull TextView seniorNameText, @NonNull ImageView speakerImage,
      @NonNull TextView speakerText, @NonNull ImageView stopListenImage,
      @NonNull LinearLayout talkingLayout, @NonNull TextView thMsgText, @NonNull TextView timerText) {
    // Every field is final, so a binding stays tied to the one view tree it was built from.
    this.rootView = rootView;
    this.answerHangUpImage = answerHangUpImage;
    this.beiHuJiaoLayout = beiHuJiaoLayout;
    this.callHangUpImage = callHangUpImage;
    this.civSeniorHead = civSeniorHead;
    this.imageView10 = imageView10;
    this.imgMicrophone = imgMicrophone;
    this.imgSpeaker = imgSpeaker;
    this.jietingImg = jietingImg;
    this.layoutBeiHuJiao = layoutBeiHuJiao;
    this.layoutIndicator = layoutIndicator;
    this.layoutTongHuaZhong = layoutTongHuaZhong;
    this.microphoneLayout = microphoneLayout;
    this.microphoneTv = microphoneTv;
    this.recyclerViewMore = recyclerViewMore;
    this.speakerLayout = speakerLayout;
    this.speakerTv = speakerTv;
    this.textView25 = textView25;
    this.tvCountPage = tvCountPage;
    this.tvCurrentValue = tvCurrentValue;
    this.tvInviteValue = tvInviteValue;
    this.tvNowPage = tvNowPage;
    this.tvSeniorName = tvSeniorName;
    this.tvThMsg = tvThMsg;
    this.tvTimer = tvTimer;
    this.beiHuJiaoPanel = beiHuJiaoPanel;
    this.countPageText = countPageText;
    this.currentValueText = currentValueText;
    this.inviteValueText = inviteValueText;
    this.microphoneImage = microphoneImage;
    this.microphoneText = microphoneText;
    this.moreRecyclerView = moreRecyclerView;
    this.seniorHeadImage = seniorHeadImage;
    this.seniorNameText = seniorNameText;
    this.speakerImage = speakerImage;
    this.speakerText = speakerText;
    this.stopListenImage = stopListenImage;
    this.talkingLayout = talkingLayout;
    this.thMsgText = thMsgText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreTongHuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreTongHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root rather than the parent. When
    // attaching, the parent only supplies layout parameters and addView does the attaching, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_more_tong_hua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreTongHuaBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the missing view for the
    // message.
    int id;
    // The first null leaves this block, skipping construction and all later lookups.
    missingId: {
      id = R.id.answer_hang_up_img;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the ID.
      ImageView answerHangUpImage = ViewBindings.findChildViewById(rootView, id);
      if (answerHangUpImage == null) {
        break missingId;
      }

      // Uses R.id.beihujiao_layout; the similarly named R.id.layout_bei_hu_jiao is looked up
      // separately below.
      id = R.id.beihujiao_layout;
      LinearLayout beiHuJiaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (beiHuJiaoLayout == null) {
        break missingId;
      }

      id = R.id.call_hang_up_img;
      ImageView callHangUpImage = ViewBindings.findChildViewById(rootView, id);
      if (callHangUpImage == null) {
        break missingId;
      }

      id = R.id.civ_senior_head;
      CircleImageView civSeniorHead = ViewBindings.findChildViewById(rootView, id);
      if (civSeniorHead == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.img_microphone;
      ImageView imgMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imgMicrophone == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.jieting_img;
      ImageView jietingImg = ViewBindings.findChildViewById(rootView, id);
      if (jietingImg == null) {
        break missingId;
      }

      id = R.id.layout_bei_hu_jiao;
      LinearLayout layoutBeiHuJiao = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeiHuJiao == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_tong_hua_zhong;
      LinearLayout layoutTongHuaZhong = ViewBindings.findChildViewById(rootView, id);
      if (layoutTongHuaZhong == null) {
        break missingId;
      }

      id = R.id.microphone_layout;
      LinearLayout microphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (microphoneLayout == null) {
        break missingId;
      }

      id = R.id.microphone_tv;
      TextView microphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (microphoneTv == null) {
        break missingId;
      }

      id = R.id.recycler_view_more;
      RecyclerView recyclerViewMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMore == null) {
        break missingId;
      }

      id = R.id.speaker_layout;
      LinearLayout speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.speaker_tv;
      TextView speakerTv = ViewBindings.findChildViewById(rootView, id);
      if (speakerTv == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_count_page;
      TextView tvCountPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPage == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_invite_value;
      TextView tvInviteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteValue == null) {
        break missingId;
      }

      id = R.id.tv_now_page;
      TextView tvNowPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPage == null) {
        break missingId;
      }

      id = R.id.tv_senior_name;
      TextView tvSeniorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorName == null) {
        break missingId;
      }

      id = R.id.tv_th_msg;
      TextView tvThMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvThMsg == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Second lookup of R.id.layout_bei_hu_jiao. The tree has not changed since layoutBeiHuJiao
      // was found, so this returns that same view and its null check does not trigger.
      id = R.id.layout_bei_hu_jiao;
      LinearLayout beiHuJiaoPanel = ViewBindings.findChildViewById(rootView, id);
      if (beiHuJiaoPanel == null) {
        break missingId;
      }

      // This and every lookup after it repeats an ID already found in the first pass. They only
      // hand existing views to a second set of names, so none of them can be the reported missing
      // ID.
      id = R.id.tv_count_page;
      TextView countPageText = ViewBindings.findChildViewById(rootView, id);
      if (countPageText == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView currentValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentValueText == null) {
        break missingId;
      }

      id = R.id.tv_invite_value;
      TextView inviteValueText = ViewBindings.findChildViewById(rootView, id);
      if (inviteValueText == null) {
        break missingId;
      }

      id = R.id.img_microphone;
      ImageView microphoneImage = ViewBindings.findChildViewById(rootView, id);
      if (microphoneImage == null) {
        break missingId;
      }

      id = R.id.microphone_tv;
      TextView microphoneText = ViewBindings.findChildViewById(rootView, id);
      if (microphoneText == null) {
        break missingId;
      }

      id = R.id.recycler_view_more;
      RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.civ_senior_head;
      CircleImageView seniorHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (seniorHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_senior_name;
      TextView seniorNameText = ViewBindings.findChildViewById(rootView, id);
      if (seniorNameText == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ImageView speakerImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.speaker_tv;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.jieting_img;
      ImageView stopListenImage = ViewBindings.findChildViewById(rootView, id);
      if (stopListenImage == null) {
        break missingId;
      }

      id = R.id.layout_tong_hua_zhong;
      LinearLayout talkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkingLayout == null) {
        break missingId;
      }

      id = R.id.tv_th_msg;
      TextView thMsgText = ViewBindings.findChildViewById(rootView, id);
      if (thMsgText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Passes the root cast to LinearLayout plus all thirty-nine found views in constructor
      // order. The cast runs only after every lookup, so a root of another type raises
      // ClassCastException rather than a missing-ID error.
      return new ActivityMoreTongHuaBinding((LinearLayout) rootView, answerHangUpImage,
          beiHuJiaoLayout, callHangUpImage, civSeniorHead, imageView10, imgMicrophone, imgSpeaker,
          jietingImg, layoutBeiHuJiao, layoutIndicator, layoutTongHuaZhong, microphoneLayout,
          microphoneTv, recyclerViewMore, speakerLayout, speakerTv, textView25, tvCountPage,
          tvCurrentValue, tvInviteValue, tvNowPage, tvSeniorName, tvThMsg, tvTimer, beiHuJiaoPanel, countPageText, currentValueText, inviteValueText, microphoneImage, microphoneText, moreRecyclerView, seniorHeadImage, seniorNameText, speakerImage, speakerText, stopListenImage, talkingLayout, thMsgText, timerText);
    }
    // Only the first twenty-four lookups can stop the search. For example, if tv_now_page is
    // absent, the search ends with id equal to R.id.tv_now_page before tv_senior_name or any
    // repeated ID is tried, and the message ends with id/tv_now_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
