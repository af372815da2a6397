// Stand-in for a UPnP library's discovered device (obfuscated as m5.k_2): type, name, description
// URL and services.
package m5;

import java.util.Map;

public class k_2 extends l5.g {
    /** The device type URN. */
    public final String j;
    private final String friendlyName;
    private final String location;
    private final Map<String, l5.p_2> services;

    public k_2(String deviceType, String friendlyName, String location, Map<String, l5.p_2> servicesById) {
        this.j = deviceType;
        this.friendlyName = friendlyName;
        this.location = location;
        this.services = servicesById;
    }

    @Override
    public String h() {
        return friendlyName;
    }

    @Override
    public String i() {
        return location;
    }

    /** The service with that id, or null. */
    public l5.p_2 k(String serviceId) {
        return services.get(serviceId);
    }
}
