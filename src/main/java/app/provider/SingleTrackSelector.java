/*
 * Narrows a track selection to a single track when the current override for renderer type 2 names
 * exactly one track. updateFixedIndex runs with new parameters: it finds the first renderer of
 * type 2 on mappedInfo, looks up that renderer's override and stores its lone track index in
 * fixedIndex. selectTracks then lets the base selector choose and, if that choice includes
 * fixedIndex, replaces it with a one-track choice. mappedInfo must be assigned from outside before
 * updateFixedIndex runs, or fixedIndex stays null and selections pass through unchanged.
 */
package app.provider;

import app.media.MediaTrackGroup;
import app.media.MediaTrackGroups;
import app.player.PlayerHandle;
import app.selection.AdaptiveSelection;
import app.selection.BaseTrackSelector;
import app.selection.MappingSelector;
import app.selection.SelectionSpec;

import android.content.Context;

public final class SingleTrackSelector extends BaseTrackSelector {

    /**
     * Queried only for renderer count and types. While it is null, no fixed index is computed.
     */
    public PlayerHandle mappedInfo;

    /**
     * Track index inside the selected group to keep on its own, or null to leave the base
     * selection alone.
     */
    public Integer fixedIndex;

    public SingleTrackSelector(Context context, AdaptiveSelection.Factory parameters) {
        super(context, parameters);
    }

    @Override
    public final SelectionSpec.Choice selectTracks(MediaTrackGroups groups, int[][] formatSupport, int mixedMimeTypeSupport, BaseTrackSelector.Params params) {
        SelectionSpec.Choice selection = super.selectTracks(groups, formatSupport, mixedMimeTypeSupport, params);
        if (selection == null) {
            return null;
        }

        // Check if we need to limit tracks to one
        MediaTrackGroup group = selection.group;
        // Groups with a single track, or no fixed index, need no narrowing.
        if (group.length <= 1 || fixedIndex == null) {
            return selection;
        }

        int index = fixedIndex;
        int[] tracks = selection.tracks;
        // Narrows only when the base selection already holds the fixed index. For example, tracks
        // {0,2,3} with fixedIndex 2 give a choice of {2}, while fixedIndex 1 leaves the selection
        // as it was.
        for (int track : tracks) {
            if (track == index) {
                return new SelectionSpec.Choice(selection.group, new int[] { index }, 0);
            }
        }
        return selection;
    }

    @Override
    public final void updateFixedIndex(BaseTrackSelector.Params params) {
        super.updateFixedIndex(params);
        // Reset first, so every early return below leaves no stale index from earlier parameters.
        fixedIndex = null;

        // Find the renderer of type 2
        PlayerHandle player = mappedInfo;
        if (player == null) {
            return;
        }

        Integer rendererIndex = null;
        // Takes the first renderer of type 2 only. Its position is also the index into the mapped
        // track groups.
        for (int i = 0, n = player.getRendererCount(); i < n; i++) {
            if (player.getRendererType(i) == 2) {
                rendererIndex = i;
                break;
            }
        }

        if (rendererIndex == null) {
            return;
        }

        // Mapping state inherited from the base selector. It can be null before any mapping has
        // happened.
        MappingSelector.MappedInfo current = currentMappedInfo;
        if (current == null) {
            return;
        }

        BaseTrackSelector.SelectionOverride override = params.getOverride(2, current.trackGroups[rendererIndex]);
        if (override == null) {
            return;
        }

        int[] indices = override.tracks;
        if (indices == null) {
            return;
        }

        // Only a one-track override fixes an index: {4} gives 4, while {1,4} gives null.
        fixedIndex = indices.length == 1 ? Integer.valueOf(indices[0]) : null;
    }

}
