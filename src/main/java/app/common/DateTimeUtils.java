/*
 * Converts ISO 8601 timestamps that carry milliseconds and an offset into "yyyy-MM-dd HH:mm:ss"
 * text. convertTimeZone renders the instant in a named zone; formatIso8601 keeps the input's own
 * wall-clock time on API 26 and later but, on API 24 and 25, renders in the device's default zone.
 * Below API 24 both return an empty string, as they do after a ParseException.
 */
package app.common;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    //解析带时区偏移的 ISO 8601 时间并转换到目标时区
    public static String convertTimeZone(String inputDateTimeString, String targetZone) {
        // Below API 24 the XXX pattern is not supported, so the format stays null and an empty
        // string is returned.
        SimpleDateFormat inputDateFormat = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//API 24, Android-7.0
            // The dot-separated fraction and the offset must both be present; XXX accepts offsets
            // like +08:00 or Z.
            inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA);
        }
        if (inputDateFormat == null) {
            return "";
        }
        try {
            Date inputDate = inputDateFormat.parse(inputDateTimeString);
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // An unknown zone ID yields GMT rather than an error.
            TimeZone targetTimeZone = TimeZone.getTimeZone(targetZone);
            targetDateFormat.setTimeZone(targetTimeZone);
            if (inputDate != null) {
                return targetDateFormat.format(inputDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解析 ISO 8601 时间并格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatIso8601(String inputDateTimeString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//API 26, Android-8.0
            // A malformed string throws DateTimeParseException here instead of returning an empty
            // string.
            OffsetDateTime d = OffsetDateTime.parse(inputDateTimeString);
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            return d.format(f);
        }
        SimpleDateFormat inputDateFormat = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//API 24, Android-7.0
            inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA);
        }
        if (inputDateFormat == null) {
            return "";
        }
        try {
            Date inputDate = inputDateFormat.parse(inputDateTimeString);
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return targetDateFormat.format(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
