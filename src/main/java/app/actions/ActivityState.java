/*
 * Immutable wrapper around one int index; two instances are equal exactly when their indexes
 * match, and the index itself serves as the hash code.
 */
package app.actions;

import app.text.StringUtils;

public final class ActivityState {
    public final int index;

    public ActivityState(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ActivityState) && this.index == ((ActivityState) other).index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return StringUtils.concat(new StringBuilder("ActivityState(i="), this.index, ")");
    }
}
