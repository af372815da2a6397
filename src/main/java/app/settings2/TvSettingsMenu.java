/*
 * Builds a settings page as a PreferenceItem with two children, which the static createChildren
 * creates fresh each time the constructor runs. The root fills indices 1, 3, 4, 11 and 12 and
 * passes the children at index 13.
 */
package app.settings2;

import java.util.List;

public final class TvSettingsMenu extends PreferenceItem {
    public TvSettingsMenu() {
        super(false, new SettingsOptionProvider(27), null, new PlayerOptionsFactory(17),
                new SettingsOptionProvider(28), null, null, null, null, null, null,
                new PlayerOptionsFactory(18), new SettingsOptionProvider(29), createChildren(),
                null, null, false, null, false, false, false, 4179941);
    }

    /**
     * Both children share one layout, filling indices 1, 3, 4, 12 and 14. The first uses
     * SettingLabelProvider(0) at index 4, which returns ChoiceOption(16), and
     * SettingLabelProvider(1) at index 14, which calls refreshAsync and returns Unit.
     */
    private static List createChildren() {
        // Each local is used by exactly one child, so no provider instance is shared between the
        // two.
        SettingsOptionProvider settingsOptionProvider = new SettingsOptionProvider(24);
        PlayerOptionsFactory playerOptionsFactory = new PlayerOptionsFactory(19);
        SettingLabelProvider settingLabelProvider = new SettingLabelProvider(0);
        SettingLabelProvider settingLabelProvider2 = new SettingLabelProvider(1);
        PlayerOptionsFactory playerOptionsFactory2 = new PlayerOptionsFactory(20);
        SettingsOptionProvider settingsOptionProvider2 = new SettingsOptionProvider(25);
        PlayerOptionsFactory playerOptionsFactory3 = new PlayerOptionsFactory(15);
        SettingsOptionProvider settingsOptionProvider3 = new SettingsOptionProvider(26);
        PlayerOptionsFactory playerOptionsFactory4 = new PlayerOptionsFactory(16);
        PlayerOptionsFactory playerOptionsFactory5 = new PlayerOptionsFactory(14);

        return O4.i_2.g(new PreferenceItem[]{
            new PreferenceItem(false, settingsOptionProvider, null, playerOptionsFactory, 
                               settingLabelProvider, null, null, null, null, null, null, null, 
                               playerOptionsFactory2, null, settingLabelProvider2, null, 
                               false, null, false, false, false, 4173797),
            
            new PreferenceItem(false, playerOptionsFactory5, null, settingsOptionProvider2, 
                               playerOptionsFactory3, null, null, null, null, null, null, null, 
                               settingsOptionProvider3, null, playerOptionsFactory4, null, 
                               false, null, false, false, false, 4173797)
        });
    }
}
