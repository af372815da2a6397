package app.catalog;

/** A channel extra kept as a plain value (picture shift "sx"/"sy", tuning "tun", track "vtrk"). */
public final class StringParam extends ParamOption {
    public StringParam(String name) {
        super(name);
    }
}
