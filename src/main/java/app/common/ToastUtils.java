/*
 * Shows a toast with a chosen text size in sp by finding the platform message TextView inside the
 * toast's view; a null context shows nothing.
 */
package app.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String message, int duration, float textSize) {
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        Toast toast = Toast.makeText(applicationContext, message, duration);
        try {
            View view = toast.getView();
            // getView returns null for plain text toasts on newer Android releases, in which case
            // the default text size is used.
            if (view != null) {
                TextView textView = view.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 出错时重新创建普通的Toast
            toast = Toast.makeText(applicationContext, message, duration);
        }
        toast.show();
    }

    // 显示短时Toast，字号14sp
    public static void showShortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT, 14);
    }
}
