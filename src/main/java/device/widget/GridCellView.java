/*
 * Draws a fixed grid of 15 columns by 12 rows of 25dp square cell outlines in a grey stroke,
 * converting dp to pixels with the screen density and rounding each result.
 */
package device.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 绘制网格单元格边框(仅界面)
 */
public class GridCellView extends View {

    public Paint cellPaint; // 专用于绘制单元格的画笔

    public GridCellView(Context context) {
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
        cellPaint = new Paint();
        cellPaint.setColor(Color.parseColor("#3F4046")); // 网格线颜色
        cellPaint.setStyle(Paint.Style.STROKE);
        // Rounded to whole pixels: at density 2, 0.15 × 2 = 0.3 rounds to 0, which Paint draws as
        // a hairline; at density 4 it becomes 1.
        cellPaint.setStrokeWidth(dpToPx(0.15f));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int cols = 15; // 列数
        int rows = 12; // 行数

        // 逐个画单元格
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Each size is rounded once per call, so at density 2.75 a cell is round(68.75) =
                // 69 px and column 3 starts at 207 px.
                float left = c * dpToPx(25f);
                float top = r * dpToPx(25f);
                float right = left + dpToPx(25f);
                float bottom = top + dpToPx(25f);

                // 单元格边框绘制（仅描边）
                canvas.drawRect(left, top, right, bottom, cellPaint);
            }
        }

    }
}
