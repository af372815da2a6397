/*
 * Holds one guide entry for a channel, with start and end kept in whole seconds and converted to
 * milliseconds on demand. It converts both ways with ConfigHolder. The ConfigHolder constructor
 * keeps its source in cachedEvent and registers the program with EventBus, and toEvent returns
 * that source or builds a new one. getFullTitle appends the subtitle and season/episode numbers
 * unless the title already holds them. Equality combines start, title, numbers, subtitle, duration
 * and a type rule, and ordering goes to ViewConfig.comparePrograms.
 */
package app.guide;

import app.live.player.Presets;

import app.cache.io.ConfigHolder;

import app.events.EventBus;

import app.settings.ViewConfig;

import java.io.Serializable;

public final class Program implements Serializable, Comparable<Object> {
    public String title;
    public final int startSec;
    public final int endSec;
    public final String channelName;
    public String description;
    public int seasonNumber;
    public int episodeNumber;
    public String subtitle;
    public String titleOverride;
    public int programType;
    public transient ConfigHolder cachedEvent;

    public Program(String title, int startSec, int endSec, String channelName) {
        this.programType = 0;
        this.title = title;
        this.startSec = startSec;
        this.endSec = endSec;
        this.channelName = channelName;
    }

    /**
     * The value is widened to long before multiplying, so the int seconds cannot overflow in
     * milliseconds.
     */
    public final long getStartMillis() {
        return ((long) this.startSec) * 1000;
    }

    public final long getEndMillis() {
        return ((long) this.endSec) * 1000;
    }

    public final int getDurationSec() {
        return this.endSec - this.startSec;
    }

    public final long getDurationMillis() {
        return getEndMillis() - getStartMillis();
    }

    public final String getDisplayTitle() {
        String override = this.titleOverride;
        return override == null ? this.title : override;
    }

    /**
     * The containment check matches substrings, so season 1 counts as present in "Show 10".
     * Example: "Show" with subtitle "Pilot", season 2 and episode 5 gives "Show — Pilot  №2.5",
     * while "Show 2 5" with no subtitle is returned unchanged. A titleOverride skips the check and
     * still gets the subtitle and numbers.
     */
    public final String getFullTitle() {
        if (Presets.enabled) {
            return "Sample TV program";
        }
        String fullTitle = this.titleOverride;
        if (fullTitle == null) {
            // Nothing is added when the title already holds the numbers and the subtitle
            if ((this.seasonNumber == 0 || this.title.contains(String.valueOf(this.seasonNumber)))
                    && (this.episodeNumber == 0 || this.title.contains(String.valueOf(this.episodeNumber)))
                    && (this.subtitle == null || this.title.contains(this.subtitle))) {
                return this.title;
            }
            fullTitle = this.title;
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            fullTitle = fullTitle + " — " + subtitle;
        }
        // Numbers of zero or below are left out, so a lone episode 3 gives "  №3".
        if (this.seasonNumber > 0 && this.episodeNumber > 0) {
            return fullTitle + "  №" + this.seasonNumber + "." + this.episodeNumber;
        } else if (this.seasonNumber > 0) {
            return fullTitle + "  №" + this.seasonNumber;
        } else if (this.episodeNumber <= 0) {
            return fullTitle;
        } else {
            return fullTitle + "  №" + this.episodeNumber;
        }
    }

    /**
     * When cachedEvent is null, each call builds a new ConfigHolder. Only the display title,
     * season, episode and subtitle are copied into it.
     */
    public final ConfigHolder toEvent() {
        ConfigHolder configHolder = this.cachedEvent;
        if (configHolder != null) {
            return configHolder;
        }
        ConfigHolder event = new ConfigHolder(this.startSec * 1000L, this.endSec * 1000L, this.channelName);
        event.title = getDisplayTitle();
        event.season = this.seasonNumber;
        event.episode = this.episodeNumber;
        event.subtitle = this.subtitle;
        return event;
    }

    public final boolean isFilm() {
        return this.programType == 6;
    }

    @Override
    public final int compareTo(Object obj) {
        return ViewConfig.comparePrograms(this, obj);
    }

    /**
     * Examples of the type rule: 0 and 6 match, 6 and 3 do not, and 3 and 3 do. Titles are
     * compared ignoring case. hashCode uses only start, season and episode, which equal programs
     * always share.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || Program.class != obj.getClass()) {
                return false;
            }
            Program program = (Program) obj;
            if (getStartMillis() != program.getStartMillis()) {
                return false;
            }
            // Types 0 and 6 only match each other or themselves
            int otherType = program.programType;
            int ownType = this.programType;
            if (ownType != otherType && ((ownType != 6 && ownType != 0) || (otherType != 6 && otherType != 0))) {
                return false;
            }
            if (!this.title.equalsIgnoreCase(program.title) || this.seasonNumber != program.seasonNumber || this.episodeNumber != program.episodeNumber) {
                return false;
            }
            String subtitle = this.subtitle;
            if ((subtitle == null && program.subtitle != null) || (subtitle != null && !subtitle.equals(program.subtitle))) {
                return false;
            }
            if (getDurationSec() != program.getDurationSec()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.startSec * 31 + this.seasonNumber) * 31 + this.episodeNumber;
    }

    /**
     * Milliseconds are cut to seconds by integer division, so any sub-second part is lost before
     * the int cast.
     */
    public Program(ConfigHolder configHolder) {
        this.programType = 0;
        this.title = configHolder.title;
        this.startSec = (int) (configHolder.start / 1000L);
        this.endSec = (int) (configHolder.end / 1000L);
        this.channelName = configHolder.channelId;
        this.description = configHolder.getDescription();
        this.seasonNumber = configHolder.season;
        this.episodeNumber = configHolder.episode;
        this.subtitle = configHolder.subtitle;
        this.cachedEvent = configHolder;
        EventBus.register(this);
    }

    /**
     * Example: "Show", season 1, episode 2, subtitle "X" and 3600 s give "SHOW{Show 1.2-X +60m}".
     * Duration is shown in whole minutes, rounded down.
     */
    @Override
    public final String toString() {
        ConfigHolder configHolder = this.cachedEvent;
        if (configHolder != null) {
            return configHolder.toString();
        }
        String text = "SHOW{" + this.title;
        if (this.seasonNumber > 0 || this.episodeNumber > 0) {
            text = text + " " + this.seasonNumber + "." + this.episodeNumber;
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            text = text + "-" + subtitle;
        }
        return text + " +" + (getDurationSec() / 60) + "m}";
    }
}
