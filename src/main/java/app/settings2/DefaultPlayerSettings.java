/*
 * Builds the player settings screen as one fixed tree of preference items, all created inside a
 * single constructor call. The root item receives a list of children, and several of those
 * children are groups with their own child lists. Leaf entries each pass one AppSettings key,
 * while group entries pass null in that position and supply a child list instead. Per-entry
 * behaviour comes from small helper objects built with an integer selector; ValueResolver, for
 * example, uses its kind to choose the label, number, option map or flag it returns for a given
 * ScreenState. The items and helpers are created eagerly here, but state-dependent values are only
 * produced when a helper's method is called with a state.
 */
package app.settings2;

import app.collections.Lists;
import app.favorites.Filter;
import app.live.player.ActionDispatcher;

/**
 * Adds no fields or methods of its own, so the whole screen is defined by the arguments this class
 * hands to the PreferenceItem constructor below.
 */
public final class DefaultPlayerSettings extends PreferenceItem {
    /**
     * Each call allocates a fresh, independent tree, so no helper object is shared between
     * instances. Even repeated selectors, such as new ValueResolver(14) on the root and on the
     * Codec entry, are separate objects.
     */
    public DefaultPlayerSettings() {
        // Array order fixes the order of each child list, so reordering or inserting an entry
        // means editing the matching Lists.of array. The nested groups hold the buffering and
        // retry keys, the codec keys plus ExternalPlayer (inside SettingItemWithParams), the seek
        // and archive keys, the frame-rate and screen-mode keys (inside ServerSettingsPage), the
        // subtitle and language keys, and the resize keys. ServerSettingsPage is the only group
        // that passes true where every other group passes false. For example, ExternalPlayer
        // receives ValueResolver(19), which returns the player-choice map, and ValueResolver(20),
        // which returns true only while state.hasPlaylistBackup is false.
        super(
                false, new OptionValueFunction(15), null, null, new ValueResolver(14),
                null, null, null, null, null, null, null, new SettingsOptions(2),
                Lists.of(new PreferenceItem[]{
                        new PreferenceItem(
                                false, new SettingsOptions(8), null, null, new OptionAction(26),
                                null, null, AppSettings.QuickSwitchDelay, null, new SettingsOptionFactory(8), null, null, null, null, null, null,
                                false, null, false, false, false, 4193645
                        ),
                        new PreferenceItem(
                                false, new OptionSupplier2(28), new OptionValueFunction(18), null, new OptionSupplier2(29),
                                null, null, null, null, null, null, null, null,
                                Lists.of(new PreferenceItem[]{
                                        new PreferenceItem(
                                                false, new SettingsOptions(24), null, null, new SettingsOptionFunction(9),
                                                null, null, AppSettings.BufferSize, null, new SettingsOptionFactory(19), null, null, null, null, null, null,
                                                false, null, false, true, false, 3669357
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptionProvider(0), null, null, new SettingsOptions(1),
                                                null, null, AppSettings.RetryVideo, null, new OptionValueFunction(26), null, null, null, null, null, null,
                                                false, null, false, false, false, 4193645
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptions(12), null, null, new SettingsOptionFactory(7),
                                                null, null, AppSettings.BanBadChannelFor, null, new SettingsOptions(23), null, null, null, null, null, null,
                                                false, null, false, true, false, 3669357
                                        ),
                                        new DefaultSourceItem(
                                                new SettingsOptionFactory(18),
                                                new SettingsOptionFactory(20)
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptionProvider(1), null, null, new SettingsOptionFactory(21),
                                                null, null, AppSettings.RetryVideoBuffer, null, new OptionSupplier2(26), null, null, null, null, null, null,
                                                false, null, false, false, true, 3145069
                                        ),
                                        new PreferenceItem(
                                                false, new OptionValueFunction(16), null, null, new OptionSupplier2(27),
                                                null, null, AppSettings.RetryAfter, null, new OptionValueFunction(17), null, null, null, null, null, null,
                                                false, null, false, false, true, 3145069
                                        )
                                }),
                                null, null, false, null, false, true, false, 3661801
                        ),
                        new SettingItemWithParams(
                                false, new DecoderOptionsFactory(11), new ValueResolver(21), null, new ValueResolver(14),
                                null, null, null, null, null, null, null, null,
                                Lists.of(new PreferenceItem[]{
                                        new PreferenceItem(
                                                false, new ValueResolver(13), null, null, new ValueResolver(14),
                                                null, null, AppSettings.Codec, null, new DecoderOptionsFactory(10), null, null, null, null, null, null,
                                                false, null, false, true, false, 3669357
                                        ),
                                        new PreferenceItem(
                                                false, new DecoderOptionsFactory(12), null, null, null,
                                                null, null, AppSettings.IgnoreLastCodec, null, null, null, null, null, null, null, null,
                                                false, null, false, false, true, 3145597
                                        ),
                                        new DefaultSourceItem(
                                                new ValueResolver(22),
                                                new DecoderOptionsFactory(13)
                                        ),
                                        new PreferenceItem(
                                                false, new ValueResolver(23), null, null, null,
                                                null, null, AppSettings.CodecHardSoundSoft, null, null, null, null, null, null, null, null,
                                                false, null, false, true, false, 3669885
                                        ),
                                        new PreferenceItem(
                                                false, new DecoderOptionsFactory(14), null, null, new DecoderOptionsFactory(15),
                                                null, null, AppSettings.CodecExoQuality, null, new ValueResolver(25), null, null, null, null, null, null,
                                                false, null, false, true, false, 3669357
                                        ),
                                        new PreferenceItem(
                                                false, new DecoderOptionsFactory(9), null, null, null,
                                                null, null, AppSettings.CodecExoDecoder, null, null, null, null, null, null, null, null,
                                                false, null, false, true, false, 3669885
                                        ),
                                        new PreferenceItem(
                                                false, new ValueResolver(24), null, null, new DecoderOptionsFactory(16),
                                                null, null, AppSettings.CodecExoBitrate, null, new ValueResolver(26), null, null, null, null, null, null,
                                                false, null, false, true, false, 3669357
                                        ),
                                        new PreferenceItem(
                                                false, new DecoderOptionsFactory(17), null, null, new ValueResolver(27),
                                                null, null, AppSettings.CodecHardTun, null, new DecoderOptionsFactory(18), null, null, new ValueResolver(28), null, null, null,
                                                false, null, false, true, false, 3665261
                                        ),
                                        new DefaultSourceItem(
                                                new DecoderOptionsFactory(19),
                                                new DecoderOptionsFactory(4)
                                        ),
                                        new PreferenceItem(
                                                false, new DecoderOptionsFactory(5), null, null, new ValueResolver(15),
                                                null, null, AppSettings.CodecHardDecoder, null, new DecoderOptionsFactory(6), null, null, new ValueResolver(16), null, new DecoderOptionsFactory(7), null,
                                                false, null, false, false, true, 3124589
                                        ),
                                        new DefaultSourceItem(
                                                new ValueResolver(17),
                                                new DecoderOptionsFactory(8)
                                        ),
                                        new PreferenceItem(
                                                false, new ValueResolver(18), null, null, new ValueResolver(15),
                                                null, null, AppSettings.ExternalPlayer, null, new ValueResolver(19), null, null, new ValueResolver(20), null, null, null,
                                                false, null, false, true, false, 3665261
                                        )
                                }),
                                null, null, false, null, false, true, false, 3661801
                        ),
                        new PreferenceItem(
                                false, new SettingsOptions(7), new OptionValueFunction(27), null, new ConfigLabelSource(15),
                                null, null, null, null, null, null, null, new OptionValueFunction(28),
                                Lists.of(new PreferenceItem[]{
                                        new PreferenceItem(
                                                false, new OptionValueFunction(19), null, null, new SettingsOptions(0),
                                                null, null, AppSettings.SeekStepSec, null, new OptionValueFunction(20), null, null, new OptionValueFunction(21), null, null, null,
                                                false, null, false, true, false, 3665261
                                        ),
                                        new PreferenceItem(
                                                false, new OptionValueFunction(22), null, null, null,
                                                null, null, AppSettings.OfferSeekToLast, null, null, null, null, null, null, null, null,
                                                false, null, false, true, false, 3669885
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptions(3), null, null, null,
                                                null, null, AppSettings.ArchiveAskLeave, null, null, null, null, null, null, null, null,
                                                false, null, false, false, false, 4194173
                                        ),
                                        new DefaultSourceItem(new OptionValueFunction(23)),
                                        new PreferenceItem(
                                                false, new SettingsOptions(4), null, null, new OptionValueFunction(24),
                                                null, null, AppSettings.ArchReopenUnpause, null, new SettingsOptions(5), null, null, null, null, null, null,
                                                false, null, false, false, false, 4193645
                                        ),
                                        new PreferenceItem(
                                                false, new OptionValueFunction(25), null, null, null,
                                                null, null, AppSettings.ArchiveSwitchOnUnPause, null, null, null, null, null, null, null, null,
                                                false, null, false, false, true, 3145597
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptions(6), null, null, null,
                                                null, null, AppSettings.JumpSeek, null, null, null, null, null, null, null, null,
                                                false, null, false, true, false, 3669885
                                        )
                                }),
                                null, null, false, null, false, true, false, 3657705
                        ),
                        new DefaultSourceItem(
                                new SettingsOptions(9),
                                new OptionValueFunction(29)
                        ),
                        new PreferenceItem(
                                false, new SettingsOptions(10), null, null, null,
                                null, null, AppSettings.ManualVolume, null, null, null, null, null, null, null, null,
                                false, null, false, true, false, 3669885
                        ),
                        new PreferenceItem(
                                false, new SettingsOptionFactory(0), null, null, new SettingsOptions(11),
                                null, null, AppSettings.VideoEffect, null, new SettingsOptionFactory(1), null, null, null, null, new SettingsOptionFactory(2), null,
                                false, null, false, false, true, 3128685
                        ),
                        new ServerSettingsPage(
                                false, new SettingsValueFunction(1), null, null, new ActionDispatcher(22),
                                null, null, null, null, null, null, null, new Filter(23),
                                Lists.of(new PreferenceItem[]{
                                        new PreferenceItem(
                                                false, new ActionDispatcher(13), null, null, new ActionDispatcher(22),
                                                null, null, AppSettings.AutoFrameRate, null, new ActionDispatcher(14), null, new Filter(24), new ActionDispatcher(15), null, null, null,
                                                false, null, false, false, false, 4187501
                                        ),
                                        new PreferenceItem(
                                                false, new Filter(25), null, null, new Filter(27),
                                                null, null, AppSettings.AutoFrameRateRes, null, new ActionDispatcher(16), null, null, new Filter(26), null, null, null,
                                                false, null, false, false, false, 4189549
                                        ),
                                        new PreferenceItem(
                                                false, new ActionDispatcher(17), null, null, new Filter(27),
                                                null, null, AppSettings.FixedScreenMode, null, new Filter(28), null, null, new ActionDispatcher(19), null, new Filter(29), null,
                                                false, null, false, false, false, 4173165
                                        ),
                                        new PreferenceItem(
                                                false, new ActionDispatcher(20), null, null, new SettingsValueFunction(0),
                                                null, null, AppSettings.ApiTvQuickActions, null, null, null, null, new ActionDispatcher(21), null, null, null,
                                                false, null, false, false, false, 4190061
                                        )
                                }),
                                null, null, true, null, false, true, false, 3592173
                        ),
                        new PlayButtonLayout(),
                        new GestureSettings(),
                        new PreferenceItem(
                                false, new SettingsOptions(13), null, null, new SettingsOptionFactory(3),
                                null, null, AppSettings.IdleStopPlayAfter, null, new SettingsOptions(14), null, null, new ConfigLabelSource(28), null, null, null,
                                false, null, false, true, false, 3665261
                        ),
                        new PreferenceItem(
                                false, new SettingsOptionFactory(4), null, null, new SettingsOptions(15),
                                null, null, AppSettings.VideoCutout, null, new SettingsOptionFactory(5), null, null, new SettingsOptions(16), null, null, null,
                                false, null, false, true, false, 3665261
                        ),
                        new PreferenceItem(
                                false, new SettingsOptionFactory(6), null, null, new SettingsOptions(17),
                                null, null, null, null, null, null, null, null,
                                Lists.of(new PreferenceItem[]{
                                        new PreferenceItem(
                                                false, new SettingsOptions(18), null, null, new SettingsOptions(19),
                                                null, null, AppSettings.Subtitle, null, new SettingsOptionFactory(9), null, null, null, null, null, null,
                                                false, null, false, true, false, 3669357
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptions(20), null, new SettingsOptionFactory(10), new SettingsOptions(21),
                                                null, null, AppSettings.MediaLang, null, null, null, null, null, null, null, null,
                                                false, null, false, true, false, 3669861
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptionFactory(11), null, new SettingsOptions(22), new SettingsOptionFactory(12),
                                                null, null, AppSettings.MediaLangSub, null, null, null, null, null, null, null, null,
                                                false, null, false, true, false, 3669861
                                        )
                                }),
                                null, null, false, null, false, false, false, 4186093
                        ),
                        new PreferenceItem(
                                false, new SettingsOptions(29), null, null, new OptionSource(16),
                                null, null, null, null, null, null, null, null,
                                Lists.of(new PreferenceItem[]{
                                        new PreferenceItem(
                                                false, new SettingsOptionFactory(13), null, null, new OptionSource(16),
                                                null, null, AppSettings.ResizeMode, null, new SettingsOptionFactory(14), null, null, null, null, null, null,
                                                false, null, false, false, false, 4193645
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptions(25), null, null, new SettingsOptionFactory(15),
                                                null, null, AppSettings.ResizeZoom, null, new SettingsOptions(26), null, null, null, null, null, null,
                                                false, null, false, false, false, 4193645
                                        ),
                                        new PreferenceItem(
                                                false, new SettingsOptionFactory(16), null, null, new SettingsOptions(27),
                                                null, null, null, null, null, null, null, new SettingsOptionFactory(17), null, null, new SettingsOptions(28),
                                                false, null, false, false, false, 4157421
                                        )
                                }),
                                null, null, false, null, false, true, false, 3661805
                        )
                }),
                null, null, false, null, false, false, false, 4181997
        );
    }
}
