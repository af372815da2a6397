/*
 * Formats and parses times for display. One SimpleDateFormat per pattern is cached per thread in
 * ThreadLocals. Most display methods first pass the value through toLocalMillis. The GMT-zoned
 * helpers format raw values as clock-style elapsed times. The relative and duration texts fill a
 * number into a string resource, using one-letter unit suffixes cached in unitLabels.
 * parseTimestamp and parseDuration turn text into epoch or duration milliseconds.
 */
package app.settings;

import app.core.AppGlobals;
import app.text.StringUtils;
import app.util.MathUtils;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import studio.daldefen.ottnavigator.NavigatorApplication;

@SuppressLint({"ConstantLocale"})
public final class TimeFormatter {
    // Only formatTime reads this flag; formatClock takes the choice as a parameter.
    public static volatile boolean twelveHour;
    public static final ThreadLocal compactTimestampFormat;
    public static final ThreadLocal isoDateFormat;
    public static final ThreadLocal longDateFormat;
    public static final MonthDayFormat monthDayFormat;
    public static final ThreadLocal monthDayYearFormat;
    public static final ThreadLocal shortDateFormat;
    public static final ThreadLocal shortTimeAmPmFormat;
    public static final ThreadLocal shortTimeFormat;
    public static final ThreadLocal timeAmPmFormat;
    public static final ThreadLocal timeFormat;
    // First letters of the day, hour and minute unit names, filled lazily.
    public static final String[] unitLabels;
    public static final ThreadLocal utcMinuteSecondFormat;
    public static final ThreadLocal utcTimeFormat;
    public static final ThreadLocal weekdayFormat;

    static {
        ThreadLocal threadLocal = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                DateFormat format = new SimpleDateFormat("H:mm:ss", Locale.getDefault());
                // With the GMT zone, a millisecond count prints as hours, minutes and seconds with
                // no local offset, e.g. 3723000 gives 1:02:03. Hours wrap at 24.
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                return format;
            }
        };
        utcTimeFormat = threadLocal;
        ThreadLocal threadLocal2 = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                DateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
                // Minutes wrap at each hour, so 3723000 ms prints as 02:03.
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                return format;
            }
        };
        utcMinuteSecondFormat = threadLocal2;
        shortTimeFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("HH:mm", Locale.getDefault());
            }
        };
        shortTimeAmPmFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("h:mm a", Locale.getDefault());
            }
        };
        timeFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            }
        };
        timeAmPmFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
            }
        };
        longDateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
            }
        };
        shortDateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
            }
        };
        weekdayFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("EEE", Locale.getDefault());
            }
        };
        isoDateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            }
        };
        monthDayYearFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("yyyy MMM dd", Locale.getDefault());
            }
        };
        monthDayFormat = new MonthDayFormat();
        compactTimestampFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                // Locale.US keeps parsing independent of the device locale. The pattern expects
                // fourteen digits, a space and a numeric zone offset.
                return new SimpleDateFormat("yyyyMMddHHmmss ZZZ", Locale.US);
            }
        };
        // Slots stay null until a formatting method fills them from string resources, so the first
        // such call needs a Resources.
        unitLabels = new String[3];
    }

    public static String formatDate(long value) {
        return ((SimpleDateFormat) isoDateFormat.get()).format(Long.valueOf(toLocalMillis(value)));
    }

    public static String formatDateTime(long value, String timeZone) {
        // A new format is built on every call, and the value is not shifted by toLocalMillis. A
        // null zone keeps the device default.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.getDefault());
        if (timeZone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(Long.valueOf(value));
    }

    public static String formatShortDate(long value) {
        return ((SimpleDateFormat) monthDayYearFormat.get()).format(Long.valueOf(toLocalMillis(value)));
    }

    public static String formatRelativeDuration(long timestamp, Resources resources) {
        // now includes AppGlobals.timeOffset. The absolute difference is truncated to whole
        // minutes, so past and future values share the same breakdown.
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        int minutes = (int) (Math.abs(now - timestamp) / 60000);
        String[] strArr = unitLabels;
        String day = strArr[0];
        if (day == null) {
            // Only the first character of the resource text is kept as the suffix.
            day = "" + resources.getString(2131951966).charAt(0);
            strArr[0] = day;
        }
        String hour = strArr[1];
        if (hour == null) {
            hour = "" + resources.getString(2131952106).charAt(0);
            strArr[1] = hour;
        }
        // The string resources hold "10" where the duration goes.
        if (now > timestamp) {
            int hours = minutes / 60;
            int dayCount = hours / 24;
            int leftMinutes = minutes % 60;
            int hourCount = hours % 24;
            String durStr;
            // Minutes carry no suffix. E.g. 1505 minutes ago is 25 hours, so dayCount is 1,
            // hourCount is 1, leftMinutes is 5, and durStr is "1" + day + " 1" + hour + " 5".
            if (dayCount > 0) {
                durStr = dayCount + day + " " + hourCount + hour + " " + leftMinutes;
            } else if (hourCount > 0) {
                durStr = hourCount + hour + " " + leftMinutes;
            } else {
                durStr = StringUtils.concat(leftMinutes, "");
            }
            return resources.getString(2131952248).replace("10", durStr);
        }
        // Future timestamps use a different resource. When the value is at most one minute ahead,
        // a fixed string with no number is returned.
        int hours2 = minutes / 60;
        int dayCount2 = hours2 / 24;
        int leftMinutes2 = minutes % 60;
        int hourCount2 = hours2 % 24;
        if (dayCount2 > 0) {
            return resources.getString(2131952114).replace("10", dayCount2 + day + " " + hourCount2 + hour + " " + leftMinutes2);
        }
        if (hourCount2 > 0) {
            return resources.getString(2131952114).replace("10", hourCount2 + hour + " " + leftMinutes2);
        }
        if (leftMinutes2 <= 1) {
            return resources.getString(2131952113);
        }
        return resources.getString(2131952114).replace("10", "" + leftMinutes2);
    }

    public static String formatUtcOffset(Resources resources, int value) {
        boolean z = false;
        boolean negative = value < 0;
        // value is in seconds. The sign is set aside here and put back as a leading minus at the
        // end.
        int seconds = negative ? -value : value;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        int minutes2 = minutes % 60;
        // A zero offset, or one under a minute, gives null instead of text.
        if (hours == 0 && minutes2 == 0) {
            return null;
        }
        String[] strArr = unitLabels;
        String hour = "";
        if (hours > 0) {
            String cnt = StringUtils.concat("", hours);
            String postfix = strArr[1];
            if (postfix == null) {
                postfix = "" + resources.getString(2131952106).charAt(0);
                strArr[1] = postfix;
            }
            hour = StringUtils.concat(cnt, postfix, " ");
        }
        // Minutes get a leading zero only after an hour part. E.g. 19800 seconds gives "5" + hour
        // suffix + " 30" + minute suffix, and 3900 gives "1" + hour suffix + " 05" + minute
        // suffix.
        if (minutes2 < 10 && hours > 0) {
            z = true;
        }
        if (z) {
            hour = StringUtils.concat(hour, "0");
        }
        String withMinutes = hour + minutes2;
        String postfix2 = strArr[2];
        if (postfix2 == null) {
            postfix2 = "" + resources.getString(2131952247).charAt(0);
            strArr[2] = postfix2;
        }
        String res = StringUtils.concat(withMinutes, postfix2);
        if (negative) {
            return StringUtils.concat("-", res);
        }
        return res;
    }

    public static String formatTime(long value) {
        SimpleDateFormat format = (SimpleDateFormat) (twelveHour ? timeAmPmFormat : timeFormat).get();
        return format.format(Long.valueOf(toLocalMillis(value)));
    }

    public static String formatClock(long value, boolean twelveHour2) {
        SimpleDateFormat format = (SimpleDateFormat) (twelveHour2 ? shortTimeAmPmFormat : shortTimeFormat).get();
        return format.format(Long.valueOf(toLocalMillis(value)));
    }

    public static String formatDuration(long secs, Resources resources) {
        // Exactly 1 returns a fixed string. At 60 or more, the value splits into secs / 60 with
        // the unitLabels[1] suffix and the remainder with no suffix, e.g. 125 gives "2" + suffix +
        // " 5". Zero and other values under 60 are shown as the plain number.
        if (secs == 1) {
            return resources.getString(2131952113);
        } else if (secs >= 60) {
            String[] strArr = unitLabels;
            String hour = strArr[1];
            if (hour == null) {
                hour = "" + resources.getString(2131952106).charAt(0);
                strArr[1] = hour;
            }
            return resources.getString(2131952114).replace("10", (secs / 60) + hour + " " + (secs % 60));
        } else {
            return resources.getString(2131952114).replace("10", "" + secs);
        }
    }

    public static String formatTimeHms(long value) {
        // The raw value is formatted with no shift, as elapsed time.
        return ((SimpleDateFormat) utcTimeFormat.get()).format(Long.valueOf(value));
    }

    public static String formatMinuteSecond(long value) {
        return ((SimpleDateFormat) utcMinuteSecondFormat.get()).format(Long.valueOf(value));
    }

    public static long parseDuration(String str) {
        // Accepts [[h:]m:]s with an optional fraction after a dot. A fraction shorter than three
        // digits is right-padded with zeros, so "1:02:03.5" gives 500 millis and 3723500 in total.
        // Parts that fail to parse count as 0.
        if (str.isEmpty()) {
            return 0;
        }
        int millis = 0;
        int minutes = 0;
        int hours = 0;
        int seconds = 0;
        String sec = str;
        int i = sec.indexOf(46);
        if (i != -1) {
            String substring = sec.substring(i + 1);
            if (substring.length() < 3) {
                substring = (substring + "000").substring(0, 3);
            }
            millis = MathUtils.parseIntOr(0, substring);
            sec = sec.substring(0, i);
        }
        int mi = sec.lastIndexOf(58);
        if (mi == -1) {
            seconds = MathUtils.parseIntOr(0, sec);
            minutes = 0;
        } else {
            String substring_0 = sec.substring(mi + 1);
            seconds = MathUtils.parseIntOr(0, substring_0);
            sec = sec.substring(0, mi);
            int hi = sec.lastIndexOf(58);
            if (hi == -1) {
                minutes = MathUtils.parseIntOr(0, sec);
                sec = "";
            } else {
                String minStr = sec.substring(hi + 1);
                minutes = MathUtils.parseIntOr(0, minStr);
                sec = sec.substring(0, hi);
            }
            if (!sec.isEmpty()) {
                hours = MathUtils.parseIntOr(0, sec);
            }
        }
        return hours * 3600 * 1000L + minutes * 60 * 1000L + seconds * 1000L + millis;
    }

    public static long toLocalMillis(long utcMs) {
        // Subtracts the offset that is added to now elsewhere and adds the display shift. E.g. a
        // timeOffset of 0 and a visualTimeShift of 3600000 move a value one hour later.
        return (utcMs - AppGlobals.timeOffset) + AppGlobals.visualTimeShift;
    }

    public static long parseTimestamp(String input) {
        // Text shorter than ten characters, or not starting with a digit, gives 0. Exactly ten
        // characters is read as epoch seconds.
        if (input.length() < 10 || !MathUtils.isDigit(input.charAt(0))) {
            return 0;
        }
        if (input.length() == 10) {
            try {
                return Long.parseLong(input) * 1000;
            } catch (NumberFormatException e) {
                AppGlobals.logError(e, null);
                return 0;
            }
        }
        try {
            DateFormat format = (DateFormat) compactTimestampFormat.get();
            return format.parse(input).getTime();
        } catch (ParseException e) {
            // On a parse failure, the text is normalised and parsed again recursively. Each retry
            // adds a space before the zone sign, adds a missing +, appends a 0 to a zone that is
            // too short, or appends a +0000 zone to fourteen or twelve bare digits. Text that
            // still fails gives 0.
            if (input.contains(" ")) {
                if (!input.contains(" +") && !input.contains(" -")) {
                    return parseTimestamp(input.replace(" ", " +"));
                }
                if (input.length() < 20) {
                    return parseTimestamp(input + "0");
                }
            } else {
                if (input.contains("-")) {
                    return parseTimestamp(input.replace("-", " -"));
                }
                if (input.contains("+")) {
                    return parseTimestamp(input.replace("+", " +"));
                }
                if (input.length() == 14) {
                    return parseTimestamp(input + " +0000");
                }
                if (input.length() == 12) {
                    return parseTimestamp(input + "00 +0000");
                }
            }
            return 0;
        }
    }

    public static String formatWeekdayDate(long timeMillis) {
        return ((SimpleDateFormat) longDateFormat.get()).format(Long.valueOf(toLocalMillis(timeMillis)));
    }

    public static final String formatWeekdayShort(long timeMillis) {
        return ((SimpleDateFormat) shortDateFormat.get()).format(Long.valueOf(toLocalMillis(timeMillis)));
    }

    // Compares formatted weekday-date text rather than day boundaries. A match with the text for
    // now, one day back or one day ahead returns one of three string resources; otherwise the text
    // itself is returned.
    public static final String formatRelativeDay(long systemTimeMillis) {
        String day = formatWeekdayShort(systemTimeMillis);
        if (day.equals(formatWeekdayShort(System.currentTimeMillis() + AppGlobals.timeOffset))) {
            return NavigatorApplication.instance.getString(2131952630);
        }
        // The doubleValue expression is 86400000 ms, one day.
        if (day.equals(formatWeekdayShort((System.currentTimeMillis() + AppGlobals.timeOffset) - ((long) (86400000 * Integer.valueOf(1).doubleValue()))))) {
            return NavigatorApplication.instance.getString(2131952685);
        } else if (!day.equals(formatWeekdayShort((System.currentTimeMillis() + AppGlobals.timeOffset) + ((long) (86400000 * Integer.valueOf(1).doubleValue()))))) {
            return day;
        } else {
            return NavigatorApplication.instance.getString(2131952632);
        }
    }
}
