/*
 * Holds the set of flags that decides what a dialog flow allows, plus one mutable text value. In
 * both constructors a set mask bit can only clear a flag, never set one, so a flag is true only
 * when passed true with its bit clear.
 */
package app.ui.dialogs;

public final class DialogOptions {
    public final boolean allowSkip;
    public final boolean allowRetry;
    public final boolean allowCancel;
    public final boolean allowClose;
    public final boolean allowBack;
    /**
     * The only non-final field. It starts null and is set later, for example by InputResultHandler
     * from the user's typed text.
     */
    public String value;

    public DialogOptions(boolean allowSkip, boolean allowRetry, boolean allowCancel, boolean allowClose, int defaultsMask) {
        // Bits set in defaultsMask reset the matching flag to false.
        if ((defaultsMask & 1) != 0) {
            allowSkip = false;
        }

        if ((defaultsMask & 2) != 0) {
            allowRetry = false;
        }

        if ((defaultsMask & 4) != 0) {
            allowCancel = false;
        }

        if ((defaultsMask & 8) != 0) {
            allowClose = false;
        }

        this.allowSkip = allowSkip;
        this.allowRetry = allowRetry;
        this.allowCancel = allowCancel;
        this.allowClose = allowClose;
        // This constructor has no allowBack parameter, so allowBack is always false here.
        this.allowBack = false;
        this.value = null;
    }

    /** The same with allowBack given too; mask bit 32 resets it (bit 16 is the unused text value). */
    public DialogOptions(boolean allowSkip, boolean allowRetry, boolean allowCancel, boolean allowClose, boolean allowBack, int defaultsMask) {
        this.allowSkip = (defaultsMask & 1) == 0 && allowSkip;
        this.allowRetry = (defaultsMask & 2) == 0 && allowRetry;
        this.allowCancel = (defaultsMask & 4) == 0 && allowCancel;
        this.allowClose = (defaultsMask & 8) == 0 && allowClose;
        // Example: flags (false, false, true, true, false) with mask 51 (32+16+2+1) keep cancel
        // and close true, because bits 4 and 8 are clear.
        this.allowBack = (defaultsMask & 32) == 0 && allowBack;
        this.value = null;
    }
}
