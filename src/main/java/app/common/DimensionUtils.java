/*
 * Converts dp to px using the application's display metrics and px back to dp by density; at
 * density 2, 10 dp is 20 px.
 */
package app.common;

import android.content.Context;
import android.util.TypedValue;

import com.velnoto.android.kjzl.MyAc;

public class DimensionUtils {
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyAc.getInstance().getResources().getDisplayMetrics());
    }

    public static float pxToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
