/*
 * Date formatter that first renders a date with three space-separated patterns (year, month-day,
 * time), then replaces that text with a form relative to the current moment: time only for today,
 * a word for one or two days back, a weekday label within the same week, month-day within the same
 * year, and the full form otherwise. The result is finally run through a String.format template
 * with one %s.
 */
package app.common;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 中文日期格式化器
 */
public class ChineseDateFormat extends SimpleDateFormat {
    public static final Locale locale = Locale.CHINA;
    /**
     * Indexed by DAY_OF_WEEK minus 1, so Sunday (1) would be index 0; Sunday dates never reach
     * this array.
     */
    public static final String[] weekDays = {"", "", "", "", "", "", ""};
    /**
     * Index 0 serves hour 12; other hours use hour / 6 + 1, so hour 13 gives 3.
     */
    public static final String[] timeSlots = {"", "", "", "", ""};
    public String template = "%s";

    public ChineseDateFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm:ss");
    }

    public ChineseDateFormat(String template) {
        this();
        this.template = template;
    }

    /**
     * Patterns are joined with single spaces because format splits on them; a pattern containing a
     * space would shift the three parts.
     */
    public ChineseDateFormat(String year, String days, String time) {
        super(String.format(locale, "%s %s %s", year, days, time), locale);
    }

    public ChineseDateFormat(String template, String year, String days, String time) {
        this(year, days, time);
        this.template = template;
    }

    @NonNull
    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
        // The returned buffer is toAppendTo itself, and the inherited calendar now holds the
        // formatted date's fields.
        final StringBuffer buffer = super.format(date, toAppendTo, pos);

        final Calendar source = calendar;
        final Calendar target = Calendar.getInstance();

        final int hour = source.get(Calendar.HOUR_OF_DAY);
        final String[] strings = buffer.toString().split(" ");

        final String timeSlot = hour == 12 ? // 12点特殊处理
                timeSlots[0] :
                timeSlots[hour / 6 + 1];

        final String time = timeSlot + ' ' + strings[2];
        final String shortFormat = strings[1] + ' ' + time;
        final String longFormat = strings[0] + shortFormat;

        // Clears everything, including any text toAppendTo held before this call.
        buffer.delete(0, buffer.length());

        if (target.get(Calendar.YEAR) == source.get(Calendar.YEAR)) {
            if (target.get(Calendar.MONTH) == source.get(Calendar.MONTH)) {
                // Compares day-of-month only: today the 10th and the date the 8th gives 2; a
                // future date gives a negative value and falls to default.
                switch (target.get(Calendar.DATE) - source.get(Calendar.DATE)) {
                    // 今天
                    case 0: {
                        buffer.append(time);
                        break;
                    }

                    // 昨天
                    case 1: {
                        buffer.append("昨天 ").append(time);
                        break;
                    }
                    // 前天
                    case 2: {
                        buffer.append("前天 ").append(time);
                        break;
                    }

                    // 三到六天前，同一周内显示星期
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        if (source.get(Calendar.WEEK_OF_MONTH) == target.get(Calendar.WEEK_OF_MONTH)) {
                            if (source.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                buffer.append(weekDays[source.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(time);
                            } else {
                                buffer.append(shortFormat);
                            }
                        } else {
                            buffer.append(shortFormat);
                        }
                        break;
                    }

                    default: {
                        buffer.append(shortFormat);
                        break;
                    }
                }
            } else {
                buffer.append(shortFormat);
            }
        } else {
            buffer.append(longFormat);
        }

        int length = buffer.length();
        // Appends the templated text after the built text, then deletes the original part: built X
        // with template [%s] becomes X[X], then [X].
        buffer.append(String.format(locale, template, buffer.toString())); // 套用模板
        return buffer.delete(0, length);
    }
}
