/*
 * Static table of seven layout presets, each made of a string key, a pair of check-view id and
 * item layout, and a label supplier; a static block mirrors it into an N4.g list in the same
 * order.
 */
package app.dialogs;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.R;

public final class LayoutPresets {

    /**
     * Several keys share ids and layouts: grid and edgeb reuse the edge_t pair and edgeb2 reuses
     * the edge_t2 pair, so only their key and label supplier tell them apart.
     */
    public static final List<Triple<String, Pair<Integer, Integer>, Function0<String>>> PRESETS = O4.i_2.g(new Triple[]{
            new Triple<>("list", new Pair<>(R.id.check_list_item, R.layout.dialog_settings_item_list), new ConfigValueProvider(4)),
            new Triple<>("edget2", new Pair<>(R.id.check_edge_t2_item, R.layout.dialog_settings_item_edge_t2), new DeviceInfoProvider(6)),
            new Triple<>("edget", new Pair<>(R.id.check_edge_t_item, R.layout.dialog_settings_item_edge_t), new ConfigValueProvider(5)),
            new Triple<>("grid", new Pair<>(R.id.check_edge_t_item, R.layout.dialog_settings_item_edge_t), new DeviceInfoProvider(7)),
            new Triple<>("edgeb", new Pair<>(R.id.check_edge_t_item, R.layout.dialog_settings_item_edge_t), new ConfigValueProvider(6)),
            new Triple<>("edgeb2", new Pair<>(R.id.check_edge_t2_item, R.layout.dialog_settings_item_edge_t2), new DeviceInfoProvider(8)),
            new Triple<>("edgeb3", new Pair<>(R.id.check_edge_t3_item, R.layout.dialog_settings_item_edge_t3), new ConfigValueProvider(7))
    });

    /** The same presets as N4.g triples (key, (check view id, layout), label supplier), as the menus read them. */
    public static final List<N4.g<String, Pair<Integer, Integer>, Function0<String>>> presets = new java.util.ArrayList<>();

    static {
        // This loop runs after PRESETS is built, because static fields and blocks initialise in
        // textual order, so the copy gets all seven entries.
        for (Triple<String, Pair<Integer, Integer>, Function0<String>> preset : PRESETS) {
            presets.add(new N4.g<>(preset.getFirst(), preset.getSecond(), preset.getThird()));
        }
    }
}
