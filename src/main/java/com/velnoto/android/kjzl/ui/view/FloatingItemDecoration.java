/*
 * Decorates a vertical list with section title bands and thin dividers, plus a header pinned at
 * the top that names the current section. sectionTitles maps an adapter position to the title
 * drawn in a band above that item. getItemOffsets reserves sectionHeaderHeight above those items
 * and dividerHeight above all other items, onDraw paints a band or a divider into that gap, and
 * onDrawOver paints the pinned header over the children. The pinned title comes from
 * findSectionTitle, and the header is pushed upward when the next item starts a new section. The
 * header height starts at zero until setSectionHeaderHeight is called.
 */
package com.velnoto.android.kjzl.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;

import java.util.HashMap;
import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};

    public Map<Integer, String> sectionTitles = new HashMap<>(); // 存储标题的索引位置和标题内容的映射
    public Drawable divider;
    public int headerOffset;
    public int sectionHeaderHeight; // 粘性头部视图的高度
    public int dividerHeight;
    public Paint textPaint; // 用于绘制标题的画笔
    public Paint backgroundPaint;
    /**
     * Together with textDescent, this places the baseline so the title is vertically centred in
     * its band.
     */
    public float textHeight; // 标题文本高度
    public float textDescent; // 标题文本下降
    public Context context;
    public int textColor;
    public int backgroundColor;
    /**
     * When false, onDrawOver draws nothing, and only the bands that scroll with the items remain.
     */
    public boolean stickyEnabled = true;

    public FloatingItemDecoration(Context context, @ColorInt int dividerColor, @Dimension float headerOffset,
                                  @Dimension float dividerHeight, int textColor, int backgroundColor) {
        this.divider = new ColorDrawable(dividerColor);
        // Both sizes arrive in dp and are stored as whole pixels; the int cast truncates, so 0.5
        // dp at density 3.0 becomes 1.5 and then 1 px.
        this.headerOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerOffset,
                context.getResources().getDisplayMetrics());
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight,
                context.getResources().getDisplayMetrics());
        // The colours must be set before initPaints, which copies them into the paints.
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        initPaints(context);
    }

    public final String findSectionTitle(int position) {
        // Walks back from position to 0 and returns the title of the nearest section start; with
        // {0:"A", 5:"B"}, position 7 gives "B" and position 3 gives "A". It returns null when no
        // key lies at or below position, which includes any negative position.
        for (int i = position; i >= 0; i--) {
            if (sectionTitles.containsKey(i)) {
                return sectionTitles.get(i);
            }
        }
        return null;
    }

    public final void initPaints(Context context) {
        this.context = context;
        // 文本画笔相关初始化
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Titles are 15 sp, which is converted through the display metrics so that the user's font
        // scale applies.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        textPaint.setColor(textColor);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.ping_fang_bold);
        textPaint.setTypeface(typeface);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // textHeight is the font's full extent from top to bottom, and textDescent is the part
        // below the baseline; both are fixed here, so a later change of text size would need them
        // recomputed.
        textHeight = fontMetrics.bottom - fontMetrics.top;
        textDescent = fontMetrics.bottom;
        // 背景画笔相关
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
    }

    // 用于设置标题索引和标题内容
    public void setSectionTitles(Map<Integer, String> sectionTitles) {
        // Entries are copied into the decoration's own map, so later changes to the caller's map
        // have no effect; nothing here requests new offsets or a redraw.
        this.sectionTitles.clear();
        this.sectionTitles.putAll(sectionTitles);
    }

    // 用于设置粘性头部视图的高度
    public void setSectionHeaderHeight(int sectionHeaderHeight) {
        // The value is in pixels and is used unchanged as both the band height and the reserved
        // gap.
        this.sectionHeaderHeight = sectionHeaderHeight;
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        // Bands and dividers span the list's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The layout position is matched here, while getItemOffsets matches the adapter
            // position; the two agree once pending adapter updates have been laid out.
            int position = params.getViewLayoutPosition();

            if (sectionTitles.containsKey(position)) {
                // The band fills the gap that getItemOffsets left above the child: with the
                // child's top at 300, no margin and a 40 px header, it covers 260 to 300.
                int top = child.getTop() - params.topMargin - sectionHeaderHeight;
                int bottom = top + sectionHeaderHeight;
                // 绘制标题区域背景
                c.drawRect(left, top, right, bottom, backgroundPaint);
                // 绘制标题
                float sectionHeaderPaddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
                // With bottom 300, header 40, textHeight 20 and textDescent 5, the baseline is 300
                // - 10 - 5 = 285, so the text box spans 270 to 290, centred in the band; the text
                // x is a fixed 16 dp.
                float sectionHeaderPaddingBottom = (bottom - (sectionHeaderHeight - textHeight) / 2 - textDescent);
                c.drawText(sectionTitles.get(position), sectionHeaderPaddingLeft, sectionHeaderPaddingBottom, textPaint);
            } else {
                // Every other child gets the divider drawn in its dividerHeight gap, just above
                // it.
                int top = child.getTop() - params.topMargin - dividerHeight;
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Items whose position is a title key get the taller header gap; every other item, the
        // first one included, gets the divider gap.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        // 根据item类型（标题或普通项）设置outRect
        if (sectionTitles.containsKey(position)) {
            outRect.set(0, sectionHeaderHeight, 0, 0); // 为标题视图留出空间
        } else {
            outRect.set(0, dividerHeight, 0, 0); // 为普通item视图设置分割线高度
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!stickyEnabled) return;
        // A LinearLayoutManager is required; with no visible item, or no title at or above it,
        // nothing is pinned.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisiblePos = manager.findFirstVisibleItemPosition();
        if (firstVisiblePos == RecyclerView.NO_POSITION) return;
        String title = findSectionTitle(firstVisiblePos);

        if (TextUtils.isEmpty(title)) return;

        // 处理粘性标题
        int nextTitlePos = firstVisiblePos + 1;
        boolean hasNextTitle = findSectionTitle(nextTitlePos) != null;
        // The search from nextTitlePos also passes firstVisiblePos, so hasNextTitle is true
        // whenever title is set; the two titles differ only when nextTitlePos is itself a section
        // start with another title.
        boolean shouldPushHeader = hasNextTitle && !title.equals(findSectionTitle(nextTitlePos));
        if (shouldPushHeader) {
            // The first visible item's view is measured to find how close its bottom is to the
            // list's top.
            View firstVisibleView = parent.findViewHolderForAdapterPosition(firstVisiblePos).itemView;
            int firstVisibleBottom = firstVisibleView.getTop() + firstVisibleView.getMeasuredHeight();
            // Once that bottom rises above the header height, the header moves up by the
            // difference: with a 40 px header and a bottom at 25, the canvas shifts by -15, so the
            // incoming band appears to push it out.
            if (firstVisibleBottom < sectionHeaderHeight) { // 粘性标题被推动
                // save and restore keep the translation from affecting later drawing on this
                // canvas.
                c.save();
                c.translate(0, firstVisibleView.getTop() + firstVisibleView.getMeasuredHeight() - sectionHeaderHeight);
                // 绘制粘性标题区域背景
                float sectionHeaderPaddingLeft = parent.getPaddingLeft();
                float sectionHeaderPaddingRight = parent.getWidth() - parent.getPaddingRight();
                // The pinned band starts at the list's top padding, where the first row begins.
                float sectionHeaderPaddingTop = parent.getPaddingTop();
                float sectionHeaderPaddingBottom = sectionHeaderPaddingTop + sectionHeaderHeight;
                c.drawRect(sectionHeaderPaddingLeft, sectionHeaderPaddingTop, sectionHeaderPaddingRight, sectionHeaderPaddingBottom, backgroundPaint);

                // 绘制标题
                float sectionHeaderPaddingLeft2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
                float sectionHeaderPaddingBottom2 = (sectionHeaderPaddingBottom - (sectionHeaderHeight - textHeight) / 2 - textDescent);
                c.drawText(title, sectionHeaderPaddingLeft2, sectionHeaderPaddingBottom2, textPaint);

                c.restore();
            } else {
                // 绘制粘性标题区域背景
                float sectionHeaderPaddingLeft = parent.getPaddingLeft();
                // The next section's band is not yet close enough, so the header stays at its
                // resting place.
                float sectionHeaderPaddingRight = parent.getWidth() - parent.getPaddingRight();
                float sectionHeaderPaddingTop = parent.getPaddingTop();
                float sectionHeaderPaddingBottom = sectionHeaderPaddingTop + sectionHeaderHeight;
                c.drawRect(sectionHeaderPaddingLeft, sectionHeaderPaddingTop, sectionHeaderPaddingRight, sectionHeaderPaddingBottom, backgroundPaint);

                // 绘制标题
                float sectionHeaderPaddingLeft2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
                float sectionHeaderPaddingBottom2 = (sectionHeaderPaddingBottom - (sectionHeaderHeight - textHeight) / 2 - textDescent);
                c.drawText(title, sectionHeaderPaddingLeft2, sectionHeaderPaddingBottom2, textPaint);
            }
        } else {
            // 绘制粘性标题区域背景
            float sectionHeaderPaddingLeft = parent.getPaddingLeft();
            // The next item continues the same section, so the header stays fully pinned.
            float sectionHeaderPaddingRight = parent.getWidth() - parent.getPaddingRight();
            float sectionHeaderPaddingTop = parent.getPaddingTop();
            float sectionHeaderPaddingBottom = sectionHeaderPaddingTop + sectionHeaderHeight;
            c.drawRect(sectionHeaderPaddingLeft, sectionHeaderPaddingTop, sectionHeaderPaddingRight, sectionHeaderPaddingBottom, backgroundPaint);

            // 绘制标题
            float sectionHeaderPaddingLeft2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            float sectionHeaderPaddingBottom2 = (sectionHeaderPaddingBottom - (sectionHeaderHeight - textHeight) / 2 - textDescent);
            c.drawText(title, sectionHeaderPaddingLeft2, sectionHeaderPaddingBottom2, textPaint);
        }
    }
}
