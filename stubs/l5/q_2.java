// Stand-in for a UPnP library's device node (obfuscated as l5.q_2): its friendly name and
// description URL.
package l5;

public abstract class q_2 {
    /** The description (location) URL, or null. */
    public abstract String i();

    /** The friendly name, or null. */
    public abstract String h();
}
