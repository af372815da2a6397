// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (obfuscated in the Cast SDK as
// internal.cast.s1_2): k is the message being built; after g() has built it, l is set and the
// next write must first copy it with i().
package com.google.android.gms.internal.cast;

public abstract class s1_2<M> {
    public M k;
    public boolean l;

    protected s1_2(M message) {
        this.k = message;
    }

    /** Copies the message, so writes after a build leave the built one as it was. */
    public abstract void i();

    /** Builds the message. */
    public M g() {
        l = true;
        return k;
    }
}
