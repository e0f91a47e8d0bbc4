package app.common;

import android.util.TypedValue;

import com.velnoto.android.kjzl.MyAc;

public class DimensionUtils {
    public static float dpToPx(float dp) {
        // Uses the application display metrics; for example, 10dp at density 2.0 gives 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyAc.getInstance().getResources().getDisplayMetrics());
    }
}
