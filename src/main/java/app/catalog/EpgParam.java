package app.catalog;

/** A channel extra naming a guide channel ("epg": the guide id chosen, "epgl": its source key). */
public final class EpgParam extends ParamOption {
    public EpgParam(String name) {
        super(name);
    }
}
