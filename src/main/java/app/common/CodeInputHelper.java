package app.common;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.velnoto.android.kjzl.R;

/**
 * The six one-digit verification code boxes of the account screens, and their resend countdown.
 */
public class CodeInputHelper {

    /**
     * A digit moves focus to the next box; delete on an empty box goes back to the previous one.
     * onFilled, when given, runs once a digit lands in the last box and every box holds one.
     */
    public static void link(Runnable onFilled, EditText... boxes) {
        // Neighbours are fixed when linked: the first box has no previous box and the last has no
        // next.
        for (int i = 0; i < boxes.length; i++) {
            final EditText next = i + 1 < boxes.length ? boxes[i + 1] : null;
            final EditText prev = i > 0 ? boxes[i - 1] : null;
            boxes[i].addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    // Focus moves only when the box holds exactly one character, so pasting
                    // several characters does not move it.
                    if (s.length() == 1 && next != null) next.requestFocus();
                    // This can run again each time a digit is typed into the last box while all
                    // boxes are filled.
                    if (s.length() == 1 && next == null && onFilled != null && read(boxes) != null) onFilled.run();
                }
            });
            boxes[i].setOnKeyListener((v, keyCode, e) -> {
                // Only ACTION_DOWN is handled, so one press moves back one box; returning true
                // consumes the key.
                if (keyCode == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN
                        && ((EditText) v).getText().length() == 0 && prev != null) {
                    prev.requestFocus();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * The boxes joined in order, or null when any box is empty.
     */
    public static String read(EditText... boxes) {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            // Trimmed, so a box holding only whitespace counts as empty.
            String s = box.getText().toString().trim();
            if (s.isEmpty()) return null;
            code.append(s);
        }
        return code.toString();
    }

    /**
     * Disables the resend label for 60 seconds and shows the seconds left on it.
     */
    public static CountDownTimer countdown(TextView resend) {
        resend.setEnabled(false);
        // 60000 ms total with a tick every 1000 ms. The timer is already started when returned;
        // only the caller can cancel it.
        return new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; 59400 ms left shows "59s".
                resend.setText(resend.getContext().getString(R.string.chongxinfasong) + " (" + millisUntilFinished / 1000 + "s)");
            }

            public void onFinish() {
                resend.setEnabled(true);
                resend.setText(R.string.verification_code_get_hint);
            }
        }.start();
    }
}
