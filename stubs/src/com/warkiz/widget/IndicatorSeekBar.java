// Stand-in for IndicatorSeekBar (com.warkiz.widget), written for this project.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Holds a float progress, rounded to the decimal scale; nothing is drawn. */
public class IndicatorSeekBar extends View {
    private float progress;
    private int scale = 1;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDecimalScale(int scale) {
        this.scale = scale;
    }

    /**
     * No clamping to min and max here, unlike the library.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgressFloat() {
        return BigDecimal.valueOf(progress).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
