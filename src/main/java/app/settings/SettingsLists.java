package app.settings;

import java.util.Arrays;
import java.util.List;

/** Fixed lists the settings screens draw from. */
public final class SettingsLists {
    private SettingsLists() {
    }

    /** Names a new profile is given, one picked at random, until the user renames it. */
    public static final N4.f_2<List<String>> sampleNames = new N4.f_2<>((Z4.a_2<List<String>>) () ->
            Arrays.asList("Fox", "Owl", "Bear", "Lynx", "Wolf", "Hare", "Deer", "Seal", "Crane", "Otter"));
}
