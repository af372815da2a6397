/*
 * Builds a preference item from one or two callbacks, with the leading flag set and every other
 * slot left null or false; the one-argument form supplies a StateFunction built with 28 as the
 * second callback.
 */
package app.settings2;


public final class DefaultSourceItem extends PreferenceItem {
    public DefaultSourceItem(Z4.l_2 function) {
        this(function, new StateFunction(28));
    }

    public DefaultSourceItem(Z4.l_2 function, Z4.l_2 function2) {
        super(true, function, null, null, null, null, null, null, null, null, null, null, function2, null, null, null, false, null, false, false, false, 4190204);
    }
}
