// Stand-in for a UPnP library's service (obfuscated as l5.p_2): type, control URL and actions.
package l5;

public class p_2 {
    final String serviceType;
    final String controlUrl;
    private final java.util.List<String> actions;

    public p_2(String serviceType, String controlUrl, java.util.List<String> actionNames) {
        this.serviceType = serviceType;
        this.controlUrl = controlUrl;
        this.actions = actionNames;
    }

    /** The action of that name, or null when the service has none. */
    public a_2 b(String name) {
        return actions.contains(name) ? new a_2(this, name) : null;
    }
}
