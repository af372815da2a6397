// Stand-in for a UPnP library's device (obfuscated as l5.g): the base of the devices discovery
// reports.
package l5;

public abstract class g extends q_2 {
}
