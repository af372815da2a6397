/*
 * Builds the player settings screen as a fixed tree of PreferenceItem nodes. The constructor
 * passes its own function objects and the children() list to the superclass. children() puts three
 * items at the top level, and the third of them holds two groups of two leaves each. Every node
 * gets fresh SettingsActions or SettingsValueFunction instances, chosen by their int.
 */
package app.settings2;

import java.util.List;

public final class PlayerSettingsScreen extends PreferenceItem {
    /**
     * Creates new nodes on every call, and it runs once per constructed screen, so no two screens
     * share nodes.
     */
    private static List children() {
        PreferenceItem preferenceItem = new PreferenceItem(false, new SettingsActions(6), null, null, new SettingsValueFunction(16), null, null, null, null, null, null, null, null, null, null, new SettingsActions(12), false, null, false, false, false, 4161517);
        PreferenceItem preferenceItem2 = new PreferenceItem(false, new SettingsValueFunction(23), null, null, new SettingsActions(14), null, null, null, null, null, null, null, null, null, null, new SettingsValueFunction(24), false, null, false, false, false, 4161517);
        SettingsActions settingsActions = new SettingsActions(15);
        SettingsValueFunction settingsValueFunction = new SettingsValueFunction(25);
        SettingsActions settingsActions2 = new SettingsActions(16);
        // Leaf pair of the first nested group; it has to exist before preferenceItem3, which takes
        // it as its child list.
        List list = O4.i_2.g(new PreferenceItem[]{new PreferenceItem(false, new SettingsValueFunction(26), null, null, new SettingsValueFunction(21), null, null, null, null, null, null, null, null, null, null, new SettingsActions(17), false, null, false, false, false, 4161517), new PreferenceItem(false, new SettingsActions(18), null, null, new SettingsValueFunction(27), null, null, null, null, null, null, null, null, null, null, new SettingsActions(19), false, null, false, false, false, 4161517)});
        PreferenceItem preferenceItem3 = new PreferenceItem(false, new SettingsValueFunction(28), null, null, new SettingsValueFunction(21), null, null, null, null, null, null, null, new SettingsActions(20), list, null, null, false, null, false, false, false, 2084845);
        List list2 = O4.i_2.g(new PreferenceItem[]{new PreferenceItem(false, new SettingsValueFunction(29), null, null, new SettingsActions(21), null, null, null, null, null, null, null, null, null, null, new SettingsActions(7), false, null, false, false, false, 4161517), new PreferenceItem(false, new SettingsValueFunction(17), null, null, new SettingsActions(8), null, null, null, null, null, null, null, null, null, null, new SettingsValueFunction(18), false, null, false, false, false, 4161517)});
        // Top level of the tree: two plain leaves, then a group whose child list is
        // preferenceItem3 followed by a second group wrapping list2. Counting the screen itself,
        // that makes ten nodes.
        List list3 = O4.i_2.g(new PreferenceItem[]{preferenceItem, preferenceItem2, new PreferenceItem(false, settingsActions, null, null, settingsValueFunction, null, null, null, null, null, null, null, settingsActions2, O4.i_2.g(new PreferenceItem[]{preferenceItem3, new PreferenceItem(false, new SettingsActions(9), null, null, new SettingsActions(21), null, null, null, null, null, null, null, new SettingsValueFunction(19), list2, null, null, false, null, false, false, false, 2084845)}), null, null, false, null, false, false, false, 4181997)});
        return list3;
    }

    public PlayerSettingsScreen() {
        // children() is static because it is evaluated inside the super call, before this instance
        // exists.
        super(false, new SettingsActions(10), new SettingsValueFunction(20), new SettingsActions(11), new SettingsValueFunction(22), null, null, null, null, null, null, null, new SettingsActions(13), children(), null, null, false, null, false, true, false, 3657697);
    }
}
