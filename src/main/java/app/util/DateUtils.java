/*
 * Converts between date strings and Date objects with SimpleDateFormat, building a new formatter
 * on each call so no formatter state is shared between threads; convertDate and parseDate answer
 * empty or unparseable input with "" or null rather than an exception.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 有关日期的功能类
 *
 */
public class DateUtils {

    /**
     * 日期格式1转换为日期格式2
     */
    public static String convertDate(String oldDateStr, String newDatePattern) {
        if(StringUtils.isEmpty(oldDateStr)) {
            return "";
        }
        try {
            // The input must use the fixed layout yyyy-MM-dd HH:mm:ss; a string in any other
            // layout fails to parse and the method returns "".
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(oldDateStr);
            SimpleDateFormat sd = new SimpleDateFormat(newDatePattern);
            return sd.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDate(Date date, String datePattern) {
        // A null date yields "", but an invalid pattern is not caught and throws from the
        // SimpleDateFormat constructor.
        if (date == null) {
            return "";
        }
        DateFormat format = new SimpleDateFormat(datePattern);
        return format.format(date);
    }

    public static Date parseDate(String dateValue, String datePattern) {
        if(StringUtils.isEmpty(dateValue)) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the string and ignores trailing text, so a
            // value longer than the pattern can still parse.
            return new SimpleDateFormat(datePattern).parse(dateValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
