package sync;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.content.ContentWarning;
import app.content.PlaceholderType;
import app.core.AppGlobals;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * One-argument functions chosen by kind:
 * 0 a byte as two lower-case hex digits; 21 a list part with surrounding blanks removed;
 * 1-7 content-warning predicates and texts (ContentWarning.WarningFlags in);
 * 8-18 catch-up link placeholders (PlaceholderType.ShiftState in; start and duration are the
 * programme's start and end, in seconds).
 */
public final class LabelMapper implements Z4.l_2 {
    public final int kind;

    public LabelMapper(int kind) {
        this.kind = kind;
    }

    private static String text(int id) {
        return NavigatorApplication.instance.getString(id);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    @Override
    public Object b(Object argument) {
        switch (kind) {
            case 0:
                return String.format("%02x", ((Byte) argument).byteValue() & 0xff);
            case 1:
                return ((ContentWarning.WarningFlags) argument).preview;
            case 2:
                return ((ContentWarning.WarningFlags) argument).restricted;
            case 3:
                return text(R.string.content_warning_flag_alcohol);
            case 4:
                return text(R.string.content_warning_flag_drugs);
            case 5:
                return text(R.string.content_warning_parental);
            case 6:
                return text(R.string.content_warning_flag_language);
            case 7:
                return text(R.string.content_warning_preview);
            case 8:
                return format("HH", ((PlaceholderType.ShiftState) argument).duration);
            case 9:
                return format("mm", ((PlaceholderType.ShiftState) argument).start);
            case 10:
                return format("ss", ((PlaceholderType.ShiftState) argument).start);
            case 11:
                return String.valueOf(((PlaceholderType.ShiftState) argument).duration);
            case 12: {
                PlaceholderType.ShiftState state = (PlaceholderType.ShiftState) argument;
                return String.valueOf(state.duration - state.start);
            }
            case 13: {
                long now = (System.currentTimeMillis() + AppGlobals.timeOffset) / 1000L;
                return format("yyyy-MM-dd'T'HH:mm:ssXXX", now);
            }
            case 14:
                return ((PlaceholderType.ShiftState) argument).source.login;
            case 15: {
                PlaceholderType.ShiftState state = (PlaceholderType.ShiftState) argument;
                return String.valueOf((state.duration - state.start) / 60);
            }
            case 16:
                return format("yyyy", ((PlaceholderType.ShiftState) argument).duration);
            case 17:
                return format("MM", ((PlaceholderType.ShiftState) argument).duration);
            case 18:
                return format("dd", ((PlaceholderType.ShiftState) argument).duration);
            case 21:
                return ((String) argument).trim();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
