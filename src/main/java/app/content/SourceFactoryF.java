package app.content;

import java.util.HashMap;

/** A lookup table the EPG batch loader fills while it reads one batch (StaticData kind 7). */
public final class SourceFactoryF extends HashMap<Object, Object> {
}
