/*
 * Orders channels using the program map and the insertion-ordered set it was built with. Channels
 * that have a program lead, later starts first, and the set's order breaks remaining ties.
 */
package app.favorites;

import app.guide.Channel;
import app.guide.Program;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class FavoriteOrder implements Comparator {
    public final HashMap<Channel, Program> map;
    public final LinkedHashSet<Channel> set;

    public FavoriteOrder(HashMap<Channel, Program> map, LinkedHashSet<Channel> linkedHashSet) {
        this.map = map;
        this.set = linkedHashSet;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to Channel, so sorting any other type throws ClassCastException.
        Channel channel = (Channel) obj;
        Channel channel2 = (Channel) obj2;
        HashMap<Channel, Program> map = this.map;
        Program program = map.get(channel);
        // A channel absent from map sorts after every channel that has a program.
        Program program2 = map.get(channel2);
        if (program == null) {
            return program2 == null ? 0 : 1;
        }
        if (program2 == null) {
            return -1;
        }
        // Later start first, then longer duration, then lower position in the set
        long j = program.startSec;
        long j2 = program2.startSec;
        // Example: starts of 1000 and 900 return -1, placing the 1000 channel first; equal starts
        // with durations 600 and 300 also return -1 for the 600 one.
        if (j > j2) {
            return -1;
        }
        if (j < j2) {
            return 1;
        }
        if (program.getDurationSec() > program2.getDurationSec()) {
            return -1;
        }
        if (program.getDurationSec() < program2.getDurationSec()) {
            return 1;
        }
        LinkedHashSet<Channel> linkedHashSet = this.set;
        int index = O4.n_2.A(linkedHashSet, channel);
        int index2 = O4.n_2.A(linkedHashSet, channel2);
        if (index < index2) {
            return -1;
        }
        // Channels with equal start and duration keep their order from the set, and equal
        // positions return 0.
        return index2 < index ? 1 : 0;
    }
}
