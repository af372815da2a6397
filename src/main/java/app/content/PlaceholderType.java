/*
 * Maps each placeholder kind to one or more token spellings and a resolver that computes
 * replacement text from a ShiftState. replacePlaceholders can URL-decode the input first. A
 * {{shift:...}} expression whose kind is start or end then adds parsed seconds to the ShiftState
 * in place. After that it walks every constant in declaration order and replaces each token it
 * finds with its resolver's output, or with an empty string when that output is null. The
 * ShiftState is shifted before any resolver reads it, and that change stays with the caller's
 * object.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;

import app.catalog.DispatchFunction;
import app.defaults.Catalog;
import app.provider.ValueFactory;
import sync.LabelMapper;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;

// placeholder tokens in provider links, each with the resolver that supplies its value
public enum PlaceholderType {
    /**
     * Constants are scanned in this declaration order. Each replacement changes the string that
     * later constants search.
     */
    Token(O4.i_2.g(new String[]{"{KEY}", "${token}"}), new DispatchFunction(14)),
    Start(O4.i_2.g(new String[]{"${START}", "{utc}"}), new DispatchFunction(15)),
    StartISO(Collections.singletonList("{start_iso}"), new DispatchFunction(18)),
    End(O4.i_2.g(new String[]{"${END}", "{utcend}"}), new LabelMapper(11)),
    EndISO(Collections.singletonList("{end_iso}"), new DispatchFunction(19)),
    Now(O4.i_2.g(new String[]{"${TIMESTAMP}", "{current_utc}"}), new DispatchFunction(20)),
    NowISO(Collections.singletonList("{now_iso}"), new LabelMapper(13)),
    Offset(Collections.singletonList("${OFFSET}"), new DispatchFunction(21)),
    Login(Collections.singletonList("${login}"), new LabelMapper(14)),
    Pass(Collections.singletonList("${password}"), new DispatchFunction(22)),
    Duration(Collections.singletonList("${DURATION}"), new LabelMapper(12)),
    DurationMin(Collections.singletonList("${DURMIN}"), new LabelMapper(15)),
    StartYear(Collections.singletonList("${start-year}"), new DispatchFunction(23)),
    EndYear(Collections.singletonList("${end-year}"), new LabelMapper(16)),
    StartMon(Collections.singletonList("${start-mon}"), new DispatchFunction(24)),
    EndMon(Collections.singletonList("${end-mon}"), new LabelMapper(17)),
    StartDay(Collections.singletonList("${start-day}"), new DispatchFunction(25)),
    EndDay(Collections.singletonList("${end-day}"), new LabelMapper(18)),
    StartHour(Collections.singletonList("${start-hour}"), new DispatchFunction(26)),
    EndHour(Collections.singletonList("${end-hour}"), new LabelMapper(8)),
    StartMin(Collections.singletonList("${start-min}"), new LabelMapper(9)),
    EndMin(Collections.singletonList("${end-min}"), new DispatchFunction(16)),
    StartSec(Collections.singletonList("${start-sec}"), new LabelMapper(10)),
    EndSec(Collections.singletonList("${end-sec}"), new DispatchFunction(17));

    public static final PlaceholderHelpers HELPER = new PlaceholderHelpers();
    public static final N4.f_2<PlaceholderType[]> VALUES = new N4.f_2<PlaceholderType[]>(new ValueFactory(24));
    /**
     * All spellings in the list are treated alike; the first one is what primaryToken returns.
     */
    public final List<String> tokens;
    /**
     * Called with the ShiftState after any shift expression has been applied.
     */
    public final Z4.l_2<? super ShiftState, String> resolver;

    public static final class PlaceholderHelpers {
        public static int parseDurationSeconds(String duration) {
            char unit = i5.l_2.R0(duration);
            // The unit character picks seconds per count: 'd' gives 86400, 'h' 3600 and 'm' 60.
            // Any other character, including a digit, gives 1. For example, unit 'h' with a count
            // of 2 yields 7200.
            int multiplier = unit != 'd' ? unit != 'h' ? unit != 'm' ? 1 : 60 : 3600 : 86400;
            Integer count = i5.g.W(10, i5.l_2.Q0(1, duration));
            // A null count yields 0 whatever the unit. The int product wraps for counts large
            // enough to pass Integer.MAX_VALUE, such as 30000 days.
            return (count != null ? count.intValue() : 0) * multiplier;
        }

        public static String replacePlaceholders(String input, ShiftState shift, boolean decodeUrl) {
            // Tracks whether anything matched. When nothing did, the caller gets the original
            // input back rather than the decoded text.
            boolean replaced = false;
            try {
                // URLDecoder throws IllegalArgumentException on a malformed percent escape; the
                // catch below then returns the input unchanged.
                String value = decodeUrl ? URLDecoder.decode(input, "UTF-8") : input;
                if (i5.k_2.g0(value, "{{shift:", false) &&
                        i5.k_2.g0(i5.k_2.H0(value, "{{shift:"), "}}", false)) {
                    String shiftExpr = "{{shift:" + i5.k_2.K0(i5.k_2.H0(value, "{{shift:"), "}}") + "}}";
                    List parts = i5.k_2.B0(i5.k_2.K0(i5.k_2.H0(shiftExpr, "{{"), "}}"), new String[]{":"}, 0, 6);
                    // Kind comes from part index 1 and amount from index 2. With fewer parts, get
                    // throws before ShiftState is touched, and the catch returns the input.
                    String kind = (String) parts.get(1);
                    String count = (String) parts.get(2);
                    // A kind other than start or end changes neither the ShiftState nor the value.
                    if (Intrinsics.areEqual(kind, "start")) {
                        shift.start += parseDurationSeconds(count);
                        replaced = true;
                        value = i5.h_2.c0(value, shiftExpr, "", false);
                    } else if (Intrinsics.areEqual(kind, "end")) {
                        // An end shift is added to the duration field, not to a separate end
                        // value.
                        shift.duration += parseDurationSeconds(count);
                        replaced = true;
                        value = i5.h_2.c0(value, shiftExpr, "", false);
                    }
                }
                PlaceholderType[] types = VALUES.getValue();
                for (PlaceholderType type : types) {
                    for (String text : type.tokens) {
                        if (i5.k_2.g0(value, text, true)) {
                            replaced = true;
                            // The resolver runs once per matching spelling, so a constant whose
                            // two spellings both appear is resolved twice.
                            String resolved = type.resolver.b(shift);
                            if (resolved == null) {
                                resolved = "";
                            }
                            value = i5.h_2.c0(value, text, resolved, true);
                        }
                    }
                }
                if (!replaced) {
                    return input;
                }
                return value;
            } catch (Exception error) {
                AppGlobals.logError(error, null);
                return input;
            }
        }
    }

    // state passed to placeholder resolvers: the entry plus start/end shifts in seconds
    public static final class ShiftState {
        public final Catalog.ProviderEntry source;
        public int start;
        public int duration;

        /**
         * endShift is stored as duration, and replacePlaceholders adds to start and duration in
         * place.
         */
        public ShiftState(Catalog.ProviderEntry record, int startShift, int endShift) {
            this.source = record;
            this.start = startShift;
            this.duration = endShift;
        }
    }

    PlaceholderType(List<String> tokens, Z4.l_2<? super ShiftState, String> resolver) {
        this.tokens = tokens;
        this.resolver = resolver;
    }

    /**
     * For constants built from a singleton list this is their only token.
     */
    public final String primaryToken() {
        return this.tokens.get(0);
    }
}
