/*
 * Builds an occasional warning text from a shared list of rules, where each rule pairs a text
 * function with a predicate over two flags. buildWarning returns an empty string unless enabled is
 * false, child mode is off and bypassed is false, and then only past a random gate. Rules whose
 * predicate holds, other than the one returned last time, become candidates. One candidate is
 * picked at random, stored in lastMatch and formatted under a localized heading.
 */
package app.content;

import android.content.Context;

import app.catalog.ChildModeGuard;
import app.catalog.DispatchFunction;
import app.defaults.DefaultSupplier;
import app.provider.ValueFactory;
import app.random.RandomBase;
import app.settings2.AppSettings;

import kotlin.jvm.internal.Intrinsics;

import app.collections.ListUtils2;



import java.util.ArrayList;

import studio.daldefen.ottnavigator.R;

public final class ContentWarning {
    /**
     * Static, so every instance shares the same rule list, which comes from StaticData kind 0.
     */
    public static final N4.f_2 rules = new N4.f_2<>(new StaticData(0));
    public final N4.f_2 enabled = new N4.f_2<>(new DefaultSupplier(29));
    public final N4.f_2 bypassed = new N4.f_2<>(new ValueFactory(21));
    /**
     * Per-instance memory of the last rule returned; it is left out of the next candidate set so
     * consecutive warnings differ. If only this rule matches next time, the result is empty.
     */
    public WarningRule lastMatch;

    public static final class WarningRule {
        public final Z4.l_2<WarningFlags, String> text;
        public final Z4.l_2<WarningFlags, Boolean> predicate;

        public WarningRule(Z4.l_2<? super WarningFlags, String> function, Z4.l_2<? super WarningFlags, Boolean> function2) {
            this.text = (Z4.l_2<WarningFlags, String>) function;
            this.predicate = (Z4.l_2<WarningFlags, Boolean>) function2;
        }

        /**
         * A rule built from text alone gets DispatchFunction(13) as its predicate.
         */
        public WarningRule(Z4.l_2 text) {
            this(text, new DispatchFunction(13));
        }
    }

    public final String buildWarning(Context context, boolean restricted, boolean preview) {
        if (!((Boolean) this.enabled.getValue()).booleanValue()) {
            // The child-mode flag is read from settings once and cached in ChildModeGuard.cached.
            // The settings default is true, so with no stored value no warning is ever built.
            Boolean cached = ChildModeGuard.cached;
            boolean childMode;
            if (cached != null) {
                childMode = cached.booleanValue();
            } else {
                childMode = AppSettings.ChildMode.getBoolean(true);
                ChildModeGuard.cached = Boolean.valueOf(childMode);
            }
            if (!childMode && !((Boolean) this.bypassed.getValue()).booleanValue()) {
                // Go on only in about one call out of twenty
                if (RandomBase.IMPLEMENTATION.getRandom().nextDouble() > 0.05d) {
                    return "";
                }
                WarningFlags warningFlags = new WarningFlags(restricted, preview);
                Iterable<WarningRule> iterable = (Iterable) rules.getValue();
                ArrayList arrayList = new ArrayList();
                for (WarningRule warningRule : iterable) {
                    // Both the exclusion of lastMatch and the predicate are applied against the
                    // same flags object built from the caller's arguments.
                    if (!Intrinsics.areEqual(warningRule, this.lastMatch) && warningRule.predicate.b(warningFlags).booleanValue()) {
                        arrayList.add(warningRule);
                    }
                }
                // Empty when no predicate holds, or when the only match was the rule returned last
                // time.
                if (arrayList.isEmpty()) {
                    return "";
                }
                WarningRule warningRule2 = (WarningRule) ListUtils2.random(arrayList, RandomBase.SHARED);
                this.lastMatch = warningRule2;
                Object valueOf2 = warningRule2.text.b(warningFlags);
                StringBuilder sb = new StringBuilder();
                // Result format: the localized heading, a colon, a newline, then the rule's text.
                sb.append(context.getString(R.string.i34));
                sb.append(":\n");
                sb.append(valueOf2);
                return sb.toString();
            }
        }
        return "";
    }

    public static final class WarningFlags {
        public final boolean preview;
        public final boolean restricted;

        public WarningFlags(boolean restricted, boolean preview) {
            this.restricted = restricted;
            this.preview = preview;
        }
    }
}
