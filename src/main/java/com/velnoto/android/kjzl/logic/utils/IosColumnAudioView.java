/*
 * Draws a rounded vertical bar whose lower part is filled in proportion to loudRate, a fraction
 * from 0 to 1, and lets the user drag the fill up or down to change it. Touch moves feed
 * updateLoudRate, every touch event invalidates, and onDraw paints the background, the fill and a
 * level digit from 1 to 5 derived from loudRate. The level is posted as an IosColumnAudio event
 * tagged with deviceSn whenever drawing finds it changed, with the last flag false, and again on
 * finger lift with the flag true. A volume-change receiver is registered while the view is
 * attached to a window.
 */
package com.velnoto.android.kjzl.logic.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.velnoto.android.kjzl.logic.model.IosColumnAudio;

import org.greenrobot.eventbus.EventBus;

import res.IosColumnAudioStyleable;

/**
 * ios风格音量指示器
 */
public class IosColumnAudioView extends View {
    private Paint paint;
    private AudioManager audioManager;
    /**
     * 圆角半径
     */
    private float cornerRadius;
    private RectF levelRect;
    private VolumeReceiver volumeReceiver = null;
    private boolean touching = true;
    /**
     * Touch updates keep this at 0 or between 0.2 and 1; init starts it at 0.2, and
     * setCalculateLoudRate overwrites it without clamping.
     */
    private double loudRate = 0;
    private double prevLoudRate = 0;
    private int maxVolume = 0;
    /**
     * levelText and level are recomputed only in drawLevelText and only when showLevelText is
     * true, so with the text hidden ACTION_UP posts their initial values.
     */
    private String levelText = "";
    private int saveLayerId = 0;
    private RectF tempRect = new RectF();
    private Rect textBounds = new Rect();
    /**
     * 指示器宽度（测量宽度的十分之一）
     */
    private int barWidth = 10;
    private int streamType = AudioManager.STREAM_MUSIC;
    /**
     * 指示器背景颜色
     */
    private int backgroundColor;
    /**
     * 指示器音量级别颜色
     */
    private int levelColor;
    /**
     * 是否显示级别文字
     */
    private boolean showLevelText;
    /**
     * 指示器文字大小
     */
    private float textSize;
    /**
     * 指示器文字颜色
     */
    private int textColor;
    /**
     * Baseline y of the level digit in pixels; a negative value such as the default -1 places it
     * at one sixth of the view height.
     */
    private int textY;
    private boolean enabled;
    private int borderColor;
    private Drawable icon;

    //触摸移动的y差值和上次触摸的y
    private float touchDeltaY, lastTouchY;

    /**
     * 高度
     */
    private int heightDp = 130;

    /**
     * 宽度
     */
    private int widthDp = 40;
    private Context context;

    //级别的范围是1--5
    private int lastLevel = 1;
    private int level = 1 ;

    /**
     * 设备id
     */
    private String deviceSn;

    public IosColumnAudioView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cornerRadius = 40;

        this.levelColor = Color.parseColor("#ECECEC");
        this.backgroundColor = Color.parseColor("#898989");
        this.showLevelText = true;//是否显示文字提示，1--5
        this.textSize = 15;
        // Converts the 15 sp default to pixels; a textSize attribute read below replaces it with a
        // value getDimension already returns in pixels.
        this.textSize = spToPx(context,textSize);
        this.textColor = Color.BLACK;
        this.textY = -1;
        this.enabled = true;
        this.borderColor = Color.DKGRAY;
        this.icon = null;

        // The numbers passed to the getters below are positions in IosColumnAudioStyleable.ATTRS;
        // each getter falls back to the default set above when that attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, IosColumnAudioStyleable.ATTRS);
        this.backgroundColor = typedArray.getColor(0, this.backgroundColor);
        this.levelColor = typedArray.getColor(1, this.levelColor);
        this.cornerRadius = typedArray.getDimension(4, this.cornerRadius);
        this.textSize = typedArray.getDimension(7, this.textSize);
        this.textColor = typedArray.getColor(5, this.textColor);
        this.textY = typedArray.getInt(6, this.textY);
        this.showLevelText = typedArray.getBoolean(3, this.showLevelText);
        this.enabled = typedArray.getBoolean(2, this.enabled);
        this.borderColor = typedArray.getColor(8, this.borderColor);
        this.icon = typedArray.getDrawable(9);
        typedArray.recycle();
        // init runs after the attributes are read, so the paint takes the final textSize.
        this.init(context);
    }

    /**
     * 设置设备id
     * @param deviceSn
     */
    public void setDeviceSn(String deviceSn){
        this.deviceSn = deviceSn;
    }

    public void setCalculateLoudRate(double loudRate){
        this.loudRate = loudRate;
    }

    public int spToPx(Context context,float spVal){
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 sp at scaled density 2.0
        // gives 30.5, stored as 30.
        return (int) (spVal * scale + 0.5f);
    }

    public static int dpToPx(Context context,float dpVal){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding with screen density: 40 dp at density 3.0 gives 120.5, so 120 px.
        return (int) (dpVal * scale + 0.5f);
    }

    private void init(Context context) {
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = audioManager.getStreamMaxVolume(streamType);
        this.loudRate = 0.2;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.levelRect = new RectF();
        this.setWillNotDraw(false);
        this.setBackgroundColor(0);
        this.paint.setTextSize(this.textSize);
    }

    private class VolumeReceiver extends BroadcastReceiver {
        private VolumeReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            // Only volume-change broadcasts whose stream extra equals streamType pass; the
            // fallback -1 for a missing extra matches no stream.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (streamType == IosColumnAudioView.this.streamType) {
                    IosColumnAudioView.this.isTouching();
                }
            }
        }
    }

    private void registerVolumeReceiver(Context context) {
        if (context != null) {
            this.volumeReceiver = new VolumeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            context.registerReceiver(this.volumeReceiver, filter);
        }

    }

    private void unregisterVolumeReceiver() {
        if (this.volumeReceiver != null) {
            this.context.unregisterReceiver(this.volumeReceiver);
        }

    }

    private double getCalculateLoudRate() {
        // Stream volume over its maximum, e.g. 6 of 15 gives 0.4.
        return (double)this.audioManager.getStreamVolume(this.streamType) / (double)this.maxVolume;
    }

    public void invalidateView() {
        this.invalidate();
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerVolumeReceiver(this.context);
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterVolumeReceiver();
    }

    private boolean isTouching() {
        return this.touching;
    }

    private void drawBackground(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.backgroundColor);
        this.levelRect.left = 0.0F;
        this.levelRect.top = 0.0F;
        this.levelRect.right = (float)canvas.getWidth();
        this.levelRect.bottom = (float)canvas.getHeight();
        canvas.drawRoundRect(this.levelRect, this.cornerRadius, this.cornerRadius, this.paint);
    }

    private void drawLevel(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        // SRC_ATOP paints the fill only where the background already has pixels, so its square
        // corners are clipped to the rounded outline; the mode is cleared afterwards so the text
        // draws normally.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        this.paint.setColor(this.levelColor);
        this.levelRect.left = 0.0F;
        // Fill height is the canvas height times loudRate, truncated to whole pixels and measured
        // up from the bottom: height 400 with loudRate 0.5 gives top 200.
        this.levelRect.top = (float)canvas.getHeight() - (float)((int)((double)canvas.getHeight() * this.loudRate));
        this.levelRect.right = (float)canvas.getWidth();
        this.levelRect.bottom = (float)canvas.getHeight();
        canvas.drawRect(this.levelRect, this.paint);
        this.paint.setXfermode(null);
    }

    private void drawLevelText(Canvas canvas) {
        if (this.showLevelText) {
            this.paint.setStyle(Paint.Style.FILL);

            levelText = "1";
            level = 1;

            // Thresholds use loudRate times 100, truncated: 0.5 becomes 50, which lies above 40
            // and at most 60, so level 3; 20 or below stays level 1.
            if(((int) (loudRate * 100)) > 20 && ((int) (loudRate * 100)) <= 40){
                levelText = "2";
                level = 2;
            }else if(((int) (loudRate * 100)) > 40 && ((int) (loudRate * 100)) <= 60){
                levelText = "3";
                level = 3;
            }else if(((int) (loudRate * 100)) > 60 && ((int) (loudRate * 100)) <= 80){
                levelText = "4";
                level = 4;
            }else if(((int) (loudRate * 100)) > 80){
                levelText = "5";
                level = 5;
            }

            this.paint.setColor(this.textColor);
            canvas.drawText(this.levelText, (float)(canvas.getWidth() / 2) - this.paint.measureText(this.levelText) / 2.0F, (this.textY < 0) ? (float)(getHeight() / 6) : (float)this.textY, this.paint);
            // Posting only on change keeps repeated redraws at the same level from sending
            // duplicate events.
            if (level != lastLevel){
                lastLevel = level;
                //发送级别
                EventBus.getDefault().post(new IosColumnAudio(levelText,level,deviceSn,false));
            }
        }

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer gives SRC_ATOP a destination holding only this view's background
        // instead of whatever lies beneath; restoreToCount composites it back.
        this.saveLayerId = canvas.saveLayer(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight(), (Paint)null, Canvas.ALL_SAVE_FLAG);
        this.drawBackground(canvas);
        this.drawLevel(canvas);
        this.drawLevelText(canvas);
        canvas.restoreToCount(this.saveLayerId);
    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // barWidth is a tenth of the width the parent offers, but the measured size is then forced
        // to fixed dp values regardless of the spec.
        this.barWidth = MeasureSpec.getSize(widthMeasureSpec) / 10;

        setMeasuredDimension(
                dpToPx(context, widthDp),
                dpToPx(context, heightDp)
        );
    }

    @SuppressLint("WrongConstant")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touchDeltaY = lastTouchY - event.getY();
                // The delta must be taken before lastTouchY is updated, otherwise it would always
                // be zero.
                updateLoudRate();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:{
                touching = false;
                // Sent on every lift with the last flag true, carrying the level last computed in
                // drawLevelText.
                EventBus.getDefault().post(new IosColumnAudio(levelText,level,deviceSn,true));
                break;

            }

        }
        // Every event, matched or not, requests a redraw, which recomputes the level and may post
        // a change event.
        refresh();
        return true;
    }

    private void updateLoudRate(){
        // Converts the rate to pixels, adds the drag and converts back: height 400, rate 0.5 and a
        // 40 px upward drag give (200 + 40) / 400 = 0.6.
        loudRate = (loudRate * getHeight() + touchDeltaY) / getHeight();
        if(loudRate >= 1){
            loudRate = 1;
        }
        // Zero is kept, but values between 0 and 0.2 snap to 0.2: from 0.21 a 10 px downward drag
        // on 400 px gives 0.185, stored as 0.2; from 0 a 4 px upward drag gives 0.01, raised to
        // 0.2.
        if(loudRate <= 0){
            loudRate = 0;
        }
        else if(loudRate > 0 && loudRate < 0.2){
            loudRate = 0.2;
        }
    }

    private void refresh(){
        invalidateView();
    }
}
