/*
 * Draws the horizontal rules of a 15 by 12 grid of 25dp cells with a thin grey stroke, using the
 * same rounded dp-to-pixel conversion as the cell grid.
 */
package device.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 绘制网格横线(仅界面)
 */
public class GridLineView extends View {

    public Paint linePaint; // 画笔

    public GridLineView(Context context) {
        super(context);
        initPaint();
    }

    //将 dp 转换为 px（像素）
    public final int dpToPx(float dp) {
        // 获取当前设备的像素密度（density），1px = 1dp × 密度
        float density = getResources().getDisplayMetrics().density;
        // 计算 px 值并四舍五入为整数
        return Math.round(dp * density);
    }

    // 初始化画笔
    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#3F4046")); // 网格线颜色
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(0.15f));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int cols = 15; // 列数
        int rows = 12; // 行数

        // 画横线
        for (int r = 0; r <= rows; r++) {
            // The loop bound is inclusive, so 13 lines are drawn, top and bottom edges included;
            // at density 2 they sit at y = 0, 50, … 600 and each spans 750 px.
            float y = r * dpToPx(25f);
            canvas.drawLine(0, y, cols * dpToPx(25f), y, linePaint);
        }

    }
}
