/*
 * Routes many unrelated callbacks through one class: the integer kind picks the branch that b runs
 * on its single argument, and the three stored objects first, second and third carry that branch's
 * context. Some branches handle one JSON field name each and read its value from a JsonReader held
 * in the stored objects. Others apply text typed into settings dialogs and save it, renumber
 * channel or category order after an insert, build a preference subtitle, check a typed key,
 * create a provider entry, or update a catalog item. Branch 16 calls applyDescription, which pulls
 * year, people, genres, countries and rating out of a free-text description into ConfigHolder
 * fields and then stores the holder in a cache. Everything thrown inside b is rethrown unchanged
 * through sneakyThrow.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.dialogs.DialogHelper;
import app.ui.dialogs.DialogOptions;
import app.iptv.EpgLoader;
import app.iptv.ChannelInfo;
import app.playlist.PlaylistParser;
import app.actions.JsonFieldReader;
import app.guide.Channel;
import app.guide.Category;
import kotlin.collections.EmptyList;
import app.collections.EmptyMap;
import app.collections.ListUtils2;
import kotlin.Unit;
import app.epg.EpgSource;
import app.action.DelayedCallback;
import app.input.KeyPrompt;
import kotlin.jvm.internal.Intrinsics;
import app.m3u.InfoCache;
import app.content.M3uParser;
import app.media.SourceFormat;
import app.epg2.TitleNormalizer;
import app.cache.io.ConfigHolder;
import vod.parser.ItemParser;
import app.prefs.ChannelSource;
import app.defaults.ProviderBase;
import app.catalog.ChannelState;
import app.defaults.Provider;
import app.defaults.Catalog;
import app.catalog.ActivityHolder;
import app.catalog.CatalogManager;
import app.catalog.StreamSwitcher;
import app.catalog.CategoryItem;
import app.catalog.Scheduler;
import app.catalog.PinDialogRunnable;
import app.settings2.UserVodsDialog;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.EpgSourcesDialog;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.settings2.TextPair;
import app.headers.HeadersParser;
import app.text.StringExt;
import app.text.StringMatcher;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.tasks.ChannelAction2;
import app.tasks.MultiTask;
import app.text.StringUtils;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.util.MathUtils;
import vod.parser.CatalogItem;
import vod.parser.CatalogSource;
import vod.parser.CategoryParser;
import app.playlist.PlaylistParser;

/**
 * Each instance is fixed to one branch when it is built, and the types of first, second and third
 * are only meaningful for that branch; b casts them without checks, so a wrong combination fails
 * with ClassCastException at call time.
 */
public final class Dispatcher implements Z4.l_2 {
    /**
     * Selects the branch in b: values 0 to 17 have their own case, and every other value, negative
     * ones included, falls to the default branch that fills a CategoryParser.CategoryNode.
     */
    public final int kind;
    /**
     * Context objects whose roles depend on kind; for kind 6, for example, first is the provider
     * entry being filled, second the reader and third the holder for the parsed timestamp.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments as given; note that the constructor below takes its list argument third
     * and assigns it to first.
     */
    public Dispatcher(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Splits the free-text description into year, people, genres, countries and rating.
    private final Object applyDescription(Object o) {
        // The argument is the holder being filled; first supplies the normalizer, second the cache
        // and third an optional channel.
        ConfigHolder info = (ConfigHolder) o;
        // The normalizer's sets, builders and lists are reused scratch state shared by every call,
        // so they are all cleared before parsing; without the clearing, people, genres or text
        // from the previous description would leak into this one.
        TitleNormalizer parser = (TitleNormalizer) ((N4.f_2) this.first).getValue();
        String description = info.getDescription();
        // A null or empty description skips all parsing, but control still reaches the cache store
        // at the end, so the holder is stored unchanged.
        if (description != null && !description.isEmpty()) {
            // With the normalizer disabled the description is only trimmed and no structured
            // fields are extracted.
            if (!parser.enabled) {
                info.description = description.trim();
            } else {
                Set directors = parser.directors;
                directors.clear();
                Set actors = parser.actors;
                actors.clear();
                Set genres = parser.genres;
                genres.clear();
                Set countries = parser.countries;
                countries.clear();
                StringBuilder text = parser.text;
                text.delete(0, text.length());
                parser.year = 0;
                parser.rating = 0.0;
                ArrayList sentences = parser.sentences;
                sentences.clear();
                // Reads the description again after the reset; the null check mirrors the first
                // read.
                String source = info.getDescription();
                if (source != null) {
                    // A literal backslash followed by n is first turned into a real newline, then
                    // every newline becomes a period so that each line ends a sentence; for
                    // example the text A, backslash, n, B becomes A, newline, B and then A.B
                    // before splitSentences sees it.
                    if (source.contains("\\n")) {
                        source = source.replace("\\n", "\n");
                    }
                    if (source.contains("\n")) {
                        MathUtils.splitSentences(source.replace('\n', '.'), sentences);
                    } else {
                        MathUtils.splitSentences(source, sentences);
                    }
                    // Counts only non-empty sentences, so the first-four-lines rule and the
                    // last-line genre rule below ignore empty entries; sentences.size() still
                    // counts them, so the last-line test holds only when no empty sentence was
                    // met.
                    int lineNumber = 0;
                    for (String line : (ArrayList<String>) sentences) {
                        if (line.isEmpty()) {
                            continue;
                        }
                        lineNumber++;
                        // A colon at index 0 does not count as a label, so such lines skip the
                        // labelled checks and go straight to the year and genre heuristics.
                        int colon = line.indexOf(':');
                        ArrayList words = parser.words;
                        // The words list is reused scratch space and is overwritten by each
                        // splitWords call.
                        if (colon > 0) {
                            // The first six prefixes feed directors, actors or genres through
                            // parseList; the last two prefixes only drop their lines. Evaluation
                            // stops at the first true result, and any true result skips the line
                            // so it never reaches the rebuilt description text.
                            if (parser.parseList(line, "\u0420\u0435\u0436\u0438\u0441\u0441\u0435\u0440: ", directors)
                                    || parser.parseList(line, "\u0420\u0435\u0436\u0438\u0441\u0441\u0435\u0440(\u044b): ", directors)
                                    || parser.parseList(line, "\u0420\u0435\u0436.: ", directors)
                                    || parser.parseList(line, "\u0412 \u0440\u043e\u043b\u044f\u0445: ", actors)
                                    || parser.parseList(line, "\u0412\u0435\u0434.: ", actors)
                                    || parser.parseList(line, "\u0416\u0430\u043d\u0440: ", genres)
                                    || line.startsWith("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435: ")
                                    || line.startsWith("\u041e\u0440\u0438\u0433\u0438\u043d\u0430\u043b\u044c\u043d\u043e\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435: ")) {
                                continue;
                            }
                            // For a production line the text after the first colon is split into
                            // parts; a four-digit first word of the second part becomes the year,
                            // and the words of the first part become countries.
                            if (line.startsWith("\u041f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0441\u0442\u0432\u043e: ")
                                    || line.startsWith("\u041f\u0440-\u0432\u043e: ")) {
                                // Only the segment between the first and second colon is used, so
                                // any text after a further colon is dropped.
                                String production = ((String) MathUtils.splitBy(line, ':', null).get(1)).trim();
                                ArrayList parts = parser.parts;
                                MathUtils.splitParts(production, parts);
                                if (parts.size() > 1) {
                                    MathUtils.splitWords((String) parts.get(1), words);
                                    // With no words in the second part the line is skipped
                                    // entirely, so no countries are taken from it either.
                                    if (words.isEmpty()) {
                                        continue;
                                    }
                                    String firstWord = (String) words.get(0);
                                    // Only an exact four-character numeric word counts, so 1999
                                    // sets the year and 99 or 19990 does not.
                                    if (firstWord.length() == 4 && MathUtils.isNumeric(firstWord)) {
                                        parser.year = MathUtils.parseIntOr(0, firstWord);
                                    }
                                }
                                // Reuses the same words list, replacing the words just read from
                                // the second part.
                                MathUtils.splitWords(((String) parts.get(0)).trim(), words);
                                Iterator iterator = words.iterator();
                                String word;
                                // countries are only taken when none of the words is excluded
                                do {
                                    if (!iterator.hasNext()) {
                                        countries.addAll(words);
                                        break;
                                    }
                                    word = (String) iterator.next();
                                } while (!TitleNormalizer.EXCLUDED.contains(word));
                                // Production lines always end here, whether or not countries were
                                // added, so they never join the description text.
                                continue;
                            }
                            // The value starts after 19 characters, which is exactly the length of
                            // the label including its colon.
                            if (line.startsWith("\u0420\u0435\u0439\u0442\u0438\u043d\u0433 \u043a\u0438\u043d\u043e\u043f\u043e\u0438\u0441\u043a\u0430:")) {
                                String value = line.substring(19).trim();
                                if (!value.isEmpty()) {
                                    // Starting from the previous rating means a malformed value
                                    // keeps it; for example 7,5 fails Double.parseDouble because
                                    // of the comma and the earlier rating stays.
                                    double rating = parser.rating;
                                    try {
                                        rating = Double.parseDouble(value);
                                    } catch (NumberFormatException e) {
                                        // keeps the previous rating
                                    }
                                    parser.rating = rating;
                                }
                                continue;
                            }
                        }
                        // A six-character line starting with a digit and ending in a space and
                        // that one letter is a bare year; its first four characters are parsed,
                        // and parseIntOr yields 0 if they are not all digits, which later leaves
                        // the holder's year untouched.
                        if (line.length() == 6 && line.endsWith(" \u0433") && MathUtils.isDigit(line.charAt(0))) {
                            parser.year = MathUtils.parseIntOr(0, line.substring(0, 4));
                        } else {
                            // Breaking out of this labelled block skips the year-list search and
                            // sends the line on to the genre and text handling below.
                            yearList: {
                                // Only the first four non-empty sentences are searched for a year
                                // list, and only when they contain a comma after index 0 or no
                                // space at all.
                                if (lineNumber < 5) {
                                    int comma = line.indexOf(',');
                                    if (comma > 0 || !line.contains(" ")) {
                                        ArrayList tokens = parser.tokens;
                                        if (comma > 0) {
                                            MathUtils.splitBy(line, ',', tokens);
                                            // Integer average of characters per comma-separated
                                            // token; above 10 the line is treated as prose, for
                                            // example 45 characters in 3 tokens gives 15 and skips
                                            // the search, while 20 characters in 4 tokens gives 5
                                            // and continues.
                                            if (line.length() / tokens.size() > 10) {
                                                break yearList;
                                            }
                                        } else {
                                            // A single word without commas is checked as its only
                                            // token.
                                            tokens.clear();
                                            tokens.add(line);
                                        }
                                        boolean found = false;
                                        for (String token : (ArrayList<String>) tokens) {
                                            String trimmed = token.trim();
                                            // Accepts tokens of four or five characters whose
                                            // first four are digits, such as 1999 or 1999 plus one
                                            // trailing character; each match overwrites the year,
                                            // so the last matching token wins.
                                            if (trimmed.length() >= 4 && trimmed.length() < 6 && MathUtils.isDigit(trimmed.charAt(0))
                                                    && MathUtils.isDigit(trimmed.charAt(1)) && MathUtils.isDigit(trimmed.charAt(2))
                                                    && MathUtils.isDigit(trimmed.charAt(3))) {
                                                parser.year = MathUtils.parseIntOr(0, trimmed.substring(0, 4));
                                                found = true;
                                            }
                                        }
                                        // A line that held a year is consumed and never reaches
                                        // the description text.
                                        if (found) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            // A genre line must be the last sentence by count, contain a comma but
                            // no colon, and may only be used while no genres came from a labelled
                            // line.
                            boolean genreLine = genres.isEmpty() && lineNumber == sentences.size()
                                    && line.indexOf(',') != -1 && line.indexOf(':') == -1;
                            if (genreLine) {
                                int commas = 0;
                                for (int i = 0; i < line.length(); i++) {
                                    if (line.charAt(i) == ',') {
                                        commas++;
                                    }
                                }
                                // The indexOf test above guarantees at least one comma, so the
                                // division cannot be by zero; an average of 17 or more characters
                                // per comma marks prose, for example 40 characters with 2 commas
                                // gives 20 and the line is kept as text.
                                if (line.length() / commas >= 17) {
                                    genreLine = false;
                                }
                            }
                            if (genreLine) {
                                MathUtils.splitWords(line, words);
                                boolean yearFound = false;
                                // Words before the first four-digit number are ignored; the number
                                // becomes the year, and only later words of at least three
                                // characters become genres, so a line with no number adds nothing.
                                for (int i = 0; i < words.size(); i++) {
                                    String word = (String) words.get(i);
                                    if (!yearFound && (word.length() == 4 && MathUtils.isNumeric(word))) {
                                        parser.year = MathUtils.parseIntOr(0, word);
                                        yearFound = true;
                                    } else if (yearFound && word.length() >= 3) {
                                        genres.add(word);
                                    }
                                }
                                // Without a year the line is not treated as a genre list and falls
                                // through to the description text.
                                if (yearFound) {
                                    continue;
                                }
                            }
                            // Remaining sentences are joined with single spaces and each gets a
                            // period, so the sentences A and B become A. B.
                            if (text.length() > 0) {
                                text.append(' ');
                            }
                            text.append(line);
                            text.append('.');
                        }
                    }
                }
                // A year of 0 means none was found and leaves the holder's existing year in place.
                int year = parser.year;
                if (year != 0) {
                    info.year = year;
                }
                // Existing holder lists are merged into the sets, so Set semantics drop
                // duplicates, and the holder gets a fresh ArrayList rather than the reused scratch
                // set; when nothing new was found the holder's list is left as it was.
                if (!actors.isEmpty()) {
                    if (info.getActors() != null) {
                        actors.addAll(info.getActors());
                    }
                    info.cast = new ArrayList<>(actors);
                }
                if (!directors.isEmpty()) {
                    if (info.getDirectors() != null) {
                        directors.addAll(info.getDirectors());
                    }
                    info.director = new ArrayList<>(directors);
                }
                if (!genres.isEmpty()) {
                    if (info.getGenres() != null) {
                        genres.addAll(info.getGenres());
                    }
                    info.genre = new ArrayList<>(genres);
                }
                if (!countries.isEmpty()) {
                    if (info.getCountries() != null) {
                        countries.addAll(info.getCountries());
                    }
                    info.countries = new ArrayList<>(countries);
                }
                // With the normalizer enabled the description is always replaced by the rebuilt
                // text, which is empty when every sentence was consumed by a label or heuristic.
                info.description = text.toString();
                double rating = parser.rating;
                // Ratings below 1.0, including the reset value 0.0, do not overwrite the holder's
                // rating.
                if (rating >= 1.0) {
                    info.rating = rating;
                }
            }
        }
        InfoCache cache = (InfoCache) ((N4.f_2) second).getValue();
        Channel group = (Channel) third;
        Catalog.ProviderEntry provider;
        int providerId;
        // The provider id comes from the channel's number; it is 0 when no channel was given or no
        // provider entry matches.
        if (group != null && (provider = Catalog.findEntry(group.channelNumber, false)) != null) {
            providerId = provider.id;
        } else {
            providerId = 0;
        }
        // Reached on every path, including an empty description and a disabled normalizer.
        cache.store(providerId, info);
        return Unit.INSTANCE;
    }

    @Override
    public final Object b(final Object o) {
        try {
            switch (this.kind) {
                case 0: {
                    // The argument is the insert position; a position at or past the end appends
                    // instead of inserting.
                    int position = (Integer) o;
                    ArrayList list = (ArrayList) this.first;
                    int size = list.size();
                    Object item = this.second;
                    if (position >= size) {
                        list.add(item);
                    } else {
                        list.add(position, item);
                    }
                    // After inserting a channel, order values are renumbered 1-based: items up to
                    // and including the inserted one get their list position plus one, and later
                    // items are raised by one only when their order is below their new position.
                    // For example [A 1, B 2, C 3] with X inserted at 1 gives A 1, X 2, B 3 and C
                    // 4.
                    if (item instanceof Channel) {
                        Channel channel = (Channel) item;
                        int count = list.size();
                        boolean passed = false;
                        for (int i = 0; i < count; i++) {
                            Channel current = (Channel) list.get(i);
                            // Linked channels share one order value; the smallest order in the
                            // group is compared, and a channel without siblings is treated as a
                            // group of one.
                            Iterable linked = StreamSwitcher.getSiblings(current);
                            if (linked == null) {
                                linked = Collections.singletonList(current);
                            }
                            if (!passed) {
                                Iterator iterator = linked.iterator();
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException();
                                }
                                Integer order = ((Channel) iterator.next()).getEpg().order;
                                int minOrder;
                                // A null order counts as Integer.MAX_VALUE so it never wins the
                                // minimum while any sibling has a value.
                                if (order != null) {
                                    minOrder = order;
                                } else {
                                    minOrder = Integer.MAX_VALUE;
                                }
                                while (iterator.hasNext()) {
                                    Integer nextOrder = ((Channel) iterator.next()).getEpg().order;
                                    int value;
                                    if (nextOrder != null) {
                                        value = nextOrder;
                                    } else {
                                        value = Integer.MAX_VALUE;
                                    }
                                    if (minOrder > value) {
                                        minOrder = value;
                                    }
                                }
                                int expected = i + 1;
                                // Every channel in the group is set to the same order, and the
                                // save job is triggered once per channel changed.
                                if (minOrder != expected) {
                                    for (Channel linkedChannel : (Iterable<Channel>) linked) {
                                        ChannelState settings = linkedChannel.getEpg();
                                        settings.order = expected;
                                        Scheduler.filter.saveJob.trigger();
                                    }
                                }
                                // The inserted channel itself is renumbered before passed turns
                                // true, so only the items after it take the other branch.
                                if (Intrinsics.areEqual(current, channel)) {
                                    passed = true;
                                }
                            } else {
                                Iterator iterator = linked.iterator();
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException();
                                }
                                Integer order = ((Channel) iterator.next()).getEpg().order;
                                int minOrder;
                                if (order != null) {
                                    minOrder = order;
                                } else {
                                    minOrder = Integer.MAX_VALUE;
                                }
                                while (iterator.hasNext()) {
                                    Integer nextOrder = ((Channel) iterator.next()).getEpg().order;
                                    int value;
                                    if (nextOrder != null) {
                                        value = nextOrder;
                                    } else {
                                        value = Integer.MAX_VALUE;
                                    }
                                    if (minOrder > value) {
                                        minOrder = value;
                                    }
                                }
                                // Later groups are raised to minOrder plus one, not to their
                                // position, and only when behind; a group whose orders are all
                                // null stays at Integer.MAX_VALUE and is never raised.
                                if (minOrder < i + 1) {
                                    for (Channel linkedChannel : (Iterable<Channel>) linked) {
                                        ChannelState settings = linkedChannel.getEpg();
                                        settings.order = minOrder + 1;
                                        Scheduler.filter.saveJob.trigger();
                                    }
                                }
                            }
                        }
                    } else if (item instanceof Category) {
                        // Categories follow the same renumbering without sibling groups; refresh
                        // runs for every item before and including the inserted one even when its
                        // order did not change.
                        Category group = (Category) item;
                        int count = list.size();
                        boolean passed = false;
                        for (int i = 0; i < count; i++) {
                            Category current = (Category) list.get(i);
                            if (!passed) {
                                CategoryItem settings = current.getCurrentPrograms();
                                settings.order = i + 1;
                                Scheduler.filter.refresh();
                                if (current.equals(group)) {
                                    passed = true;
                                }
                            } else {
                                CategoryItem settings = current.getCurrentPrograms();
                                Integer order = settings.order;
                                // Later categories with no order are left alone, and one below its
                                // new position is raised by exactly one.
                                if (order != null && order.intValue() < i + 1) {
                                    settings.order = order.intValue() + 1;
                                    Scheduler.filter.refresh();
                                }
                            }
                        }
                    }
                    // After the reorder the dialog replays its current selection with the inserted
                    // item, so the list on screen reflects the new order.
                    EpgController dialog = (EpgController) this.third;
                    N4.d_2 selection = dialog.selection;
                    EpgController.playOrShow(dialog, (Category) selection.j, (Channel) selection.k, item, null, 24);
                    return Unit.INSTANCE;
                }
                case 1: {
                    final String str2 = (String) o;
                    final String oldValue = (String) this.second;
                    final ArrayList list5 = (ArrayList) this.first;
                    // Replaces one EPG source entry in place; nothing happens if the old value is
                    // no longer in the list or the new text is blank.
                    int position = list5.indexOf(oldValue);
                    if (position != -1 && MathUtils.trimToNull(str2) != null) {
                        list5.remove(position);
                        list5.add(position, StringExt.trim(str2).toString());
                        // The list is saved joined with semicolons, and trimToNull stores null
                        // rather than an empty string when the list is empty; the dialog is
                        // reopened only after a change.
                        AppSettings.Companion.set(AppSettings.companion, AppSettings.UserEpgs,
                                MathUtils.trimToNull(ListUtils2.joinToString(list5, ";", null, null, null, 62)));
                        EpgSourcesDialog.show((ScreenState) this.third);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Blank input is stored as null; the click action runs with the new value
                    // already set, and then the item is rebuilt.
                    final String str3 = MathUtils.trimToNull((String) o);
                    final PreferenceItem preferenceItem = (PreferenceItem) this.first;
                    preferenceItem.listener.set(str3);
                    final ScreenState screenState = (ScreenState) this.second;
                    final Z4.l_2<ScreenState, Unit> onClickAction = preferenceItem.onClickAction;
                    if (onClickAction != null) {
                        onClickAction.invoke(screenState);
                    }
                    ActionMenuBuilder.buildItem(screenState, (PreferenceItem) this.third, preferenceItem, null);
                    return Unit.INSTANCE;
                }
                case 3: {
                    final PreferenceItem obj7 = (PreferenceItem) this.first;
                    final Z4.l_2<ScreenState, CharSequence> subtitleProvider = obj7.subtitleProvider;
                    final ScreenState obj6 = (ScreenState) this.second;
                    // The subtitle provider wins when it returns non-null; it is invoked a second
                    // time to get the text, so its result must be stable across both calls.
                    CharSequence subtitle = subtitleProvider != null ? subtitleProvider.invoke(obj6) : null;
                    String empty = "";
                    String text;
                    if (subtitle != null) {
                        CharSequence subtitleAgain = obj7.subtitleProvider.invoke(obj6);
                        if (subtitleAgain == null || (text = subtitleAgain.toString()) == null) {
                            text = "";
                        }
                    } else {
                        AppSettings setting = obj7.settingKey;
                        // Resolution order when there is no subtitle: a locked setting shows
                        // nothing; a setting with an extras map shows the mapped label or falls
                        // back to the raw value; a setting alone shows its trimmed value;
                        // otherwise the listener decides.
                        if (setting == null || !setting.locked) {
                            Z4.l_2<ScreenState, Map<String, String>> extrasProvider = obj7.extrasProvider;
                            String mapped;
                            if (setting != null && extrasProvider != null) {
                                text = setting.getString(true);
                                mapped = extrasProvider.invoke(obj6).get(text);
                                if (mapped == null) {
                                    if (text == null) {
                                        text = "";
                                    }
                                } else {
                                    text = mapped;
                                }
                            } else if (setting != null) {
                                text = MathUtils.trimToNull(setting.getString(true));
                                if (text == null) {
                                    text = "";
                                }
                            } else {
                                ChannelSource source = obj7.listener;
                                // A hidden listener shows nothing; one without default options and
                                // without extras shows its trimmed value; otherwise its value is
                                // looked up in the supplier map, then in the extras map, then in
                                // an empty map, falling back to the raw value.
                                if (source != null && source.hidden) {
                                    text = "";
                                } else if (source == null || !source.useDefault && extrasProvider == null) {
                                    if (source != null) {
                                        text = MathUtils.trimToNull(source.getValue());
                                        if (text == null) {
                                            text = "";
                                        }
                                    } else {
                                        text = "";
                                    }
                                } else {
                                    mapped = source.getValue();
                                    Z4.a_2<Map<String, String>> mapSupplier = source.optionsSupplier;
                                    Map map;
                                    if (mapSupplier == null || (map = mapSupplier.invoke()) == null) {
                                        if (extrasProvider != null) {
                                            map = extrasProvider.invoke(obj6);
                                        } else {
                                            map = EmptyMap.INSTANCE;
                                        }
                                    }
                                    text = (String) map.get(mapped);
                                    if (text == null) {
                                        if (mapped != null) {
                                            text = mapped;
                                        } else {
                                            text = "";
                                        }
                                    }
                                }
                            }
                        } else {
                            text = "";
                        }
                    }
                    // A newline follows the value only when it is non-empty, so an empty value
                    // adds no blank first line.
                    String charSequence4 = text.length() != 0 ? text.concat("\n") : empty;
                    final SpannableStringBuilder append = new SpannableStringBuilder(charSequence4);
                    final ArrayList list7 = new ArrayList<String>();
                    // Titles are collected from every item in the list held in third; items whose
                    // title provider is missing or returns null are left out.
                    Iterator iterator = ((List) this.third).iterator();
                    while (iterator.hasNext()) {
                        final Z4.l_2<ScreenState, String> titleProvider = ((PreferenceItem) iterator.next()).titleProvider;
                        String s16;
                        if (titleProvider != null) {
                            s16 = titleProvider.invoke(obj6);
                        } else {
                            s16 = null;
                        }
                        if (s16 != null) {
                            list7.add(s16);
                        }
                    }
                    // The collected titles are appended after the value as one styled run joined
                    // with the chevron separator, using colors resolved from the activity's theme.
                    return append.append(DialogUtils.styledText(list7, "\u00bb", DialogUtils.resolveColor(obj6.activity, 2130969187),
                            DialogUtils.resolveColor(obj6.activity, 2130968715), 0.8, 0.8, null, 144));
                }
                case 4: {
                    // Renames a VOD folder: blank input or the unchanged path skips the update,
                    // but the dialog is reopened in every case.
                    String newPath = MathUtils.trimToNull((String) o);
                    if (newPath != null) {
                        TextPair folder = (TextPair) this.third;
                        if (newPath.equals(folder.first)) {
                            newPath = null;
                        }
                        if (newPath != null) {
                            CatalogManager catalog = Scheduler.sorter;
                            String oldPath = folder.first;
                            // Only children with state 0 are considered, collected into a snapshot
                            // list first; any path containing the old text has that part replaced,
                            // so with old /movies and new /films, /movies/a becomes /films/a.
                            CopyOnWriteArrayList<CatalogItem> items = catalog.rootItem.children;
                            ArrayList list = new ArrayList<>();
                            for (Object element : items) {
                                if (((CatalogItem) element).state == 0) {
                                    list.add(element);
                                }
                            }
                            for (CatalogItem catalogItem : (ArrayList<CatalogItem>) list) {
                                if (StringExt.contains(catalogItem.config.path, oldPath, false)) {
                                    catalogItem.setPath(StringMatcher.replace(catalogItem.config.path, oldPath, newPath, false));
                                }
                            }
                            // The folder's path is updated only after the items, because the loop
                            // above matches on the old path; the list held in first is then saved
                            // joined with semicolons.
                            folder.first = newPath;
                            AppSettings.Companion.set(AppSettings.companion, AppSettings.UserVods,
                                    MathUtils.trimToNull(ListUtils2.joinToString((ArrayList) this.first, ";", null, null, null, 62)));
                        }
                    }
                    UserVodsDialog.show((ScreenState) this.second);
                    return Unit.INSTANCE;
                }
                case 5: {
                    String input = MathUtils.trimToNull((String) o);
                    DialogHelper controller = (DialogHelper) this.first;
                    Activity activity = (Activity) this.second;
                    DialogOptions request = (DialogOptions) this.third;
                    // Blank input shows the error dialog; otherwise the value is stored on the
                    // request and MultiTask is scheduled together with a progress helper built
                    // with a 10 ms delay.
                    if (input == null) {
                        controller.showErrorDialog(activity, request);
                    } else {
                        request.value = input;
                        long delay = 10L;
                        ProgressDialogHelper progress = new ProgressDialogHelper(activity, delay);
                        app.catalog.Scheduler.scheduleDefault(new MultiTask(request, progress, activity, controller));
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    // The argument is a field name, and the reader sits on that field's value;
                    // each known name consumes exactly one value, and every other name is skipped
                    // so the reader stays aligned for the next field.
                    final String s14 = (String) o;
                    final Catalog.ProviderEntry providerEntry = (Catalog.ProviderEntry) this.first;
                    final JsonReader jsonReader5 = (JsonReader) this.second;
                    // The case labels are the String.hashCode values of the literals, and the
                    // equals check guards against hash collisions; a collision without a match
                    // skips the value.
                    switch (s14.hashCode()) {
                        case -1422950650: {
                            if (!s14.equals("active")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.enabled = JsonUtils.readBoolean(jsonReader5);
                            break;
                        }
                        case -905826493: {
                            if (!s14.equals("server")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.tag = jsonReader5.nextString();
                            break;
                        }
                        case 3355: {
                            if (!s14.equals("id")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.id = jsonReader5.nextInt();
                            break;
                        }
                        case 116079: {
                            if (!s14.equals("url")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.url = jsonReader5.nextString();
                            break;
                        }
                        case 3373707: {
                            if (!s14.equals("name")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.name = jsonReader5.nextString();
                            break;
                        }
                        case 3433489: {
                            if (!s14.equals("pass")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.password = jsonReader5.nextString();
                            break;
                        }
                        case 3575610: {
                            if (!s14.equals("type")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.type = jsonReader5.nextString();
                            break;
                        }
                        case 92659968: {
                            if (!s14.equals("added")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            // seconds counted from a fixed base time, stored as milliseconds
                            final long added = (jsonReader5.nextInt() + 1562871850) * 1000L;
                            ((kotlin.jvm.internal.Ref.LongRef) this.third).element = added;
                            break;
                        }
                        case 93152418: {
                            if (!s14.equals("attrs")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            // An EOF at peek ends the field without reading it, and a value that
                            // is not an object is skipped; inside the object, null values are
                            // consumed with nextNull and not stored, and the rest are read as
                            // strings into the entry's cache.
                            JsonToken peek2;
                            try {
                                peek2 = jsonReader5.peek();
                            } catch (EOFException ex2) {
                                break;
                            }
                            if (peek2 != JsonToken.BEGIN_OBJECT) {
                                jsonReader5.skipValue();
                                break;
                            }
                            jsonReader5.beginObject();
                            while (jsonReader5.hasNext()) {
                                final String nextName = jsonReader5.nextName();
                                if (jsonReader5.peek() == JsonToken.NULL) {
                                    jsonReader5.nextNull();
                                    continue;
                                }
                                providerEntry.cache.put(nextName, jsonReader5.nextString());
                            }
                            jsonReader5.endObject();
                            break;
                        }
                        case 103149417: {
                            if (!s14.equals("login")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.login = jsonReader5.nextString();
                            break;
                        }
                        case 110541305: {
                            if (!s14.equals("token")) {
                                jsonReader5.skipValue();
                                break;
                            }
                            providerEntry.token = jsonReader5.nextString();
                            break;
                        }
                        default: {
                            jsonReader5.skipValue();
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    final String s6 = (String) o;
                    // Same one-field-per-call pattern as above, filling the channel info; unknown
                    // names are skipped.
                    final ChannelInfo iptvConfig = (ChannelInfo) this.first;
                    final JsonReader jsonReader2 = (JsonReader) this.second;
                    switch (s6.hashCode()) {
                        case -905826493:
                            if (!s6.equals("server")) {
                                jsonReader2.skipValue();
                                break;
                            }
                            iptvConfig.server = jsonReader2.nextString();
                            break;
                        case -807062458:
                            if (!s6.equals("package")) {
                                jsonReader2.skipValue();
                                break;
                            }
                            iptvConfig.packageName = jsonReader2.nextString();
                            break;
                        case 116939:
                            if (!s6.equals("vod")) {
                                jsonReader2.skipValue();
                                break;
                            }
                            iptvConfig.vod = JsonUtils.readBoolean(jsonReader2);
                            break;
                        case 966054973:
                            if (!s6.equals("private_token")) {
                                jsonReader2.skipValue();
                                break;
                            }
                            // The stored token gets an underscore and the text after the last
                            // underscore of the string in third, with 1 passed as the value to use
                            // when that string has none; for example token abc with third user_7
                            // gives abc_7.
                            iptvConfig.privateToken = StringUtils.concat(jsonReader2.nextString(), "_",
                                    StringExt.substringAfterLast((String) this.third, '_', "1"));
                            break;
                        case 1725551537:
                            if (!s6.equals("end_time")) {
                                jsonReader2.skipValue();
                                break;
                            }
                            iptvConfig.endTime = jsonReader2.nextInt();
                            break;
                        default:
                            jsonReader2.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    final String s5 = (String) o;
                    // Only id and epg are read; epg is walked as an array whose elements are
                    // handled by a DelayedCallback built with kind 13, and every other field is
                    // skipped.
                    final boolean isId = Intrinsics.areEqual(s5, "id");
                    final app.iptv.Playlist.Entry playlistEntry = (app.iptv.Playlist.Entry) this.first;
                    final JsonReader str = (JsonReader) this.second;
                    if (isId) {
                        playlistEntry.id = str.nextString();
                    } else if (Intrinsics.areEqual(s5, "epg")) {
                        final String prefix = (String) this.third;
                        JsonUtils.readArray(str, new DelayedCallback(str, playlistEntry, prefix, s5, 13));
                    } else {
                        str.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    final EpgLoader epgLoader = (EpgLoader) this.second;
                    final Channel channel = (Channel) this.third;
                    // Only the epg_listings field is read; an EOF at peek yields an empty list,
                    // and otherwise the value is read as an array with one program per element.
                    final boolean isListings = Intrinsics.areEqual((String) o, "epg_listings");
                    final JsonReader jsonReader3 = (JsonReader) this.first;
                    if (isListings) {
                        Collection programs;
                        readPrograms: {
                            try {
                                jsonReader3.peek();
                            } catch (EOFException ex) {
                                programs = EmptyList.INSTANCE;
                                break readPrograms;
                            }
                            ArrayList list2 = new ArrayList<>();
                            programs = list2;
                            jsonReader3.beginArray();
                            while (jsonReader3.hasNext()) {
                                list2.add(EpgLoader.readProgram(channel, jsonReader3));
                            }
                            jsonReader3.endArray();
                        }
                        final List mutableList = ListUtils2.toMutableList(programs);
                        // The listener is notified only when at least one program was read.
                        if (!mutableList.isEmpty()) {
                            epgLoader.parseListener.onChannelsMatched(channel, mutableList);
                        }
                    } else {
                        jsonReader3.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    final String s8 = (String) o;
                    final boolean isJs = Intrinsics.areEqual(s8, "js");
                    final JsonReader obj2 = (JsonReader) this.second;
                    if (isJs) {
                        // The js field is read as an array only when its token falls in the first
                        // mapped case of the switch map; any other token, the text field and all
                        // other names are skipped.
                        JsonToken token = obj2.peek();
                        if ((token == null ? -1 : EpgSource.WhenMappings.$SwitchMap$android$util$JsonToken[token.ordinal()]) == 1) {
                            final Channel obj4 = (Channel) this.third;
                            final ArrayList list3 = (ArrayList) this.first;
                            JsonUtils.readArray(obj2, new DelayedCallback(obj2, obj4, s8, list3, 16));
                        } else {
                            obj2.skipValue();
                        }
                    } else if (Intrinsics.areEqual(s8, "text")) {
                        obj2.skipValue();
                    } else {
                        obj2.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Converts each object of the array into a map of its trimmed values, dropping
                    // blank ones; an object with no usable values still adds an empty map, so
                    // positions stay aligned with the array.
                    final JSONArray jsonArray = (JSONArray) o;
                    final ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
                    for (int i = 0, length = jsonArray.length(); i < length; ++i) {
                        final JSONObject jsonObject = jsonArray.getJSONObject(i);
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        final Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            final String s4 = keys.next();
                            final String trimToNull = MathUtils.trimToNull(jsonObject.optString(s4));
                            if (trimToNull != null) {
                                hashMap.put(s4, trimToNull);
                            }
                        }
                        list.add(hashMap);
                    }
                    EpgSource.parsePrograms((EpgSource) this.second, list, (Channel) this.third, (ArrayList) this.first);
                    return Unit.INSTANCE;
                }
                case 12: {
                    final String s3 = (String) o;
                    final KeyPrompt prompt = (KeyPrompt) this.first;
                    // On a match the PIN runnable is posted to the main handler; since the delay
                    // is fixed at 50 ms it always goes through postDelayed, and the returned
                    // Boolean tells the caller whether the key matched.
                    if (Intrinsics.areEqual(s3, prompt.expected)) {
                        long delay = 50L;
                        Activity activity = (Activity) this.second;
                        Z4.a_2 callback = (Z4.a_2) this.third;
                        PinDialogRunnable task = new PinDialogRunnable(prompt.level, callback, activity);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    }
                    return Intrinsics.areEqual(s3, prompt.expected);
                }
                case 13: {
                    final String s2 = (String) o;
                    final ActivityHolder activityHolder = (ActivityHolder) this.first;
                    // Builds a new provider entry from the holder's provider spec, names it with
                    // Logger.describe, then creates the client through the spec's factory.
                    final Provider spec = activityHolder.callback;
                    final String key = spec.name;
                    final String description = spec.getDisplayName();
                    final Provider b2 = activityHolder.callback;
                    final Catalog.ProviderEntry entry = new Catalog.ProviderEntry(key, description, b2);
                    entry.name = Logger.describe(entry, null, null, 6);
                    final ProviderBase client = b2.factory.invoke(entry);
                    // Entry and client are linked both ways and the entry is enabled before
                    // ChannelAction2 is posted, so the action receives a fully wired entry
                    // together with the typed input.
                    entry.provider = client;
                    client.config = entry;
                    entry.enabled = true;
                    final JsonFieldReader callback = (JsonFieldReader) this.third;
                    final Z4.a_2 onDone = (Z4.a_2) this.second;
                    AppGlobals.post(new ChannelAction2(entry, s2, onDone, activityHolder, callback));
                    return Unit.INSTANCE;
                }
                case 14: {
                    final CatalogItem catalogItem = (CatalogItem) o;
                    final CatalogSource catalogSource = (CatalogSource) this.first;
                    // Copies the source's update time and status onto the item before the refresh
                    // check below.
                    catalogItem.updatedAt = catalogSource.getUpdatedAt();
                    catalogItem.state = catalogSource.getStatus();
                    ((a5.k_2) this.second).j++;
                    final CatalogManager catalogManager = (CatalogManager) this.third;
                    // pendingRefresh is only ever set here, never cleared, so once one item
                    // triggers it the check is skipped for the rest.
                    if (!catalogManager.pendingRefresh) {
                        final int refresh = catalogItem.config.refresh;
                        if (refresh > 0) {
                            // The refresh interval is in seconds and is converted to milliseconds,
                            // so a refresh of 3600 adds 3,600,000 to MathUtils.toMillis(14) before
                            // comparing with the current time plus the global offset.
                            if (MathUtils.toMillis(14) + refresh * 1000L >= System.currentTimeMillis() + AppGlobals.timeOffset) {
                                catalogManager.pendingRefresh = true;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    final String s10 = (String) o;
                    final PlaylistParser itemParser = (PlaylistParser) this.first;
                    final JsonReader jsonReader4 = (JsonReader) this.second;
                    // Field names are resolved through PlaylistParser.parseKey, and the values are
                    // stored as strings under playlist keys in the map held in third.
                    final String key = PlaylistParser.parseKey(s10, jsonReader4);
                    if (key != null) {
                        final Map map = (HashMap) this.third;
                        switch (key.hashCode()) {
                            case -1814390893: {
                                if (!key.equals("user_message")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                map.put(M3uParser.Key.BILLED_MSG, JsonUtils.readString(jsonReader4, key, itemParser.parseContext));
                                break;
                            }
                            case -1684475468: {
                                if (!key.equals("archive_days")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                // Numeric fields are read with nextInt and stored as decimal
                                // strings.
                                map.put(M3uParser.Key.CATCHUP_DAYS, String.valueOf(jsonReader4.nextInt()));
                                break;
                            }
                            case -1683976041: {
                                if (!key.equals("archive_type")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                map.put(M3uParser.Key.CATCHUP_TYPE, JsonUtils.readString(jsonReader4, key, itemParser.parseContext));
                                break;
                            }
                            case -1396204209: {
                                if (!key.equals("base64")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                // The comma-separated list becomes the parse context passed to
                                // every later readString call, so fields that come after this one
                                // in the JSON are read with it and earlier ones are not.
                                itemParser.parseContext = ListUtils2.toSet(StringExt.split(jsonReader4.nextString(), new char[] { ',' }, 0, 6));
                                break;
                            }
                            case -426218758: {
                                if (!key.equals("max_connections")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                map.put(M3uParser.Key.MAX_CONN, String.valueOf(jsonReader4.nextInt()));
                                break;
                            }
                            case -321836009: {
                                if (!key.equals("refresh_at")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                map.put(M3uParser.Key.REFRESH_AT, JsonUtils.readString(jsonReader4, key, itemParser.parseContext));
                                break;
                            }
                            case 100636: {
                                if (!key.equals("epg")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                // Multiple EPG addresses are joined with semicolons, while the VOD
                                // library below is joined with commas.
                                map.put(M3uParser.Key.URL_TVG, JsonUtils.readJoinedString(jsonReader4, ";", key, itemParser.parseContext));
                                break;
                            }
                            case 242587975: {
                                if (!key.equals("vod_library")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                map.put(M3uParser.Key.VOD_LIBRARY, JsonUtils.readJoinedString(jsonReader4, ",", key, itemParser.parseContext));
                                break;
                            }
                            case 412371835: {
                                if (!key.equals("refresh_minutes")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                // Minutes are stored as seconds, so a value of 30 becomes the
                                // string 1800.
                                map.put(M3uParser.Key.REFRESH, String.valueOf(jsonReader4.nextInt() * 60));
                                break;
                            }
                            case 544514158: {
                                if (!key.equals("billed_till")) {
                                    jsonReader4.skipValue();
                                    break;
                                }
                                map.put(M3uParser.Key.BILLED_TILL, String.valueOf(jsonReader4.nextInt()));
                                break;
                            }
                            default: {
                                jsonReader4.skipValue();
                                break;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16:
                    return applyDescription(o);
                case 17: {
                    final String s = (String) o;
                    final CategoryParser categoryParser = (CategoryParser) this.first;
                    final JsonReader jsonReader = (JsonReader) this.second;
                    // Fills one season group per field: season sets its order, episodes is read as
                    // an array with a fresh counter object, and info is read as an object into a
                    // new ItemMeta through a JsonFieldReader built with kind 23.
                    final String parseKey = CategoryParser.parseKey(s, jsonReader);
                    if (parseKey != null) {
                        final int hashCode = parseKey.hashCode();
                        final CategoryParser.SeasonGroup seasonEntry = (CategoryParser.SeasonGroup) this.third;
                        // Chained hash comparisons play the same role as the switches elsewhere,
                        // with equals confirming each match.
                        if (hashCode != -906335517) {
                            if (hashCode != -632946216) {
                                if (hashCode == 3237038 && parseKey.equals("info")) {
                                    final CategoryParser.ItemMeta itemMeta = new CategoryParser.ItemMeta();
                                    JsonUtils.readObject(jsonReader, new JsonFieldReader(categoryParser, jsonReader, itemMeta, 23));
                                    seasonEntry.meta = itemMeta;
                                } else {
                                    jsonReader.skipValue();
                                }
                            } else if (parseKey.equals("episodes")) {
                                final a5.k_2 intHolder = new a5.k_2();
                                seasonEntry.entries = JsonUtils.readArray(jsonReader, new ItemParser(jsonReader, categoryParser, intHolder));
                            } else {
                                jsonReader.skipValue();
                            }
                        } else if (parseKey.equals("season")) {
                            seasonEntry.order = jsonReader.nextInt();
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    final String s17 = (String) o;
                    final CategoryParser parser = (CategoryParser) this.first;
                    final JsonReader jsonReader6 = (JsonReader) this.second;
                    // Default branch: fills a category node one field per call, with values read
                    // through the parser's headers key set.
                    final String key = CategoryParser.parseKey(s17, jsonReader6);
                    if (key != null) {
                        final CategoryParser.CategoryNode item = (CategoryParser.CategoryNode) this.third;
                        switch (key.hashCode()) {
                            case -1396204209: {
                                if (!key.equals("base64")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                // Sets the key set passed to every later readString call in this
                                // object, so the order of fields in the JSON decides which fields
                                // are read with it.
                                parser.headersKey = ListUtils2.toSet(StringExt.split(jsonReader6.nextString(), new char[] { ',' }, 0, 6));
                                break;
                            }
                            case -1323417504: {
                                if (!key.equals("drmkey")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                // The DRM fields go through trimToNull, so a blank value is stored
                                // as null instead of an empty string.
                                item.drmKey = MathUtils.trimToNull(JsonUtils.readString(jsonReader6, key, parser.headersKey));
                                break;
                            }
                            case -1181867352: {
                                if (!key.equals("runtime_attr_url")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                item.runtimeAttrUrl = JsonUtils.readString(jsonReader6, key, parser.headersKey);
                                break;
                            }
                            case -954251622: {
                                if (!key.equals("tv_show")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                item.tvShow = JsonUtils.readBoolean(jsonReader6);
                                break;
                            }
                            case -130398053: {
                                if (!key.equals("source_format")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                item.sourceFormat = SourceFormat.Companion.fromString(JsonUtils.readString(jsonReader6, key, parser.headersKey));
                                break;
                            }
                            case 99743: {
                                if (!key.equals("drm")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                item.drmType = MathUtils.trimToNull(JsonUtils.readString(jsonReader6, key, parser.headersKey));
                                break;
                            }
                            case 3237038: {
                                if (!key.equals("info")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                final CategoryParser.ItemMeta itemMeta = new CategoryParser.ItemMeta();
                                JsonUtils.readObject(jsonReader6, new JsonFieldReader(parser, jsonReader6, itemMeta, 23));
                                item.meta = itemMeta;
                                break;
                            }
                            case 3373707: {
                                if (!key.equals("name")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                item.name = JsonUtils.readString(jsonReader6, key, parser.headersKey);
                                break;
                            }
                            case 50511102: {
                                if (!key.equals("category")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                // A category given as an object is read field by field into the
                                // same item through a JsonFieldReader built with kind 21; any
                                // other token is read as a string and trimmed.
                                JsonToken token = jsonReader6.peek();
                                if ((token == null ? -1
                                        : CategoryParser.WhenMappings.$SwitchMap$android$util$JsonToken[token.ordinal()]) == 1) {
                                    JsonUtils.readObject(jsonReader6, new JsonFieldReader(parser, jsonReader6, item, 21));
                                    break;
                                }
                                item.category = StringExt.trim(jsonReader6.nextString()).toString();
                                break;
                            }
                            case 112202875: {
                                if (!key.equals("video")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                // The video field fills the item's description, trimmed.
                                item.description = StringExt.trim(JsonUtils.readString(jsonReader6, key, parser.headersKey)).toString();
                                break;
                            }
                            case 795307910: {
                                if (!key.equals("headers")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                item.headers = HeadersParser.Reader.read(jsonReader6, key, parser.headersKey);
                                break;
                            }
                            case 1923517897: {
                                if (!key.equals("drmdata")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                item.drmData = MathUtils.trimToNull(JsonUtils.readString(jsonReader6, key, parser.headersKey));
                                break;
                            }
                            case 1968370160: {
                                if (!key.equals("seasons")) {
                                    jsonReader6.skipValue();
                                    break;
                                }
                                // Seasons are read as an array with a fresh counter object per
                                // call, so counts never carry over between items.
                                final a5.k_2 intHolder2 = new a5.k_2();
                                item.seasons = JsonUtils.readArray(jsonReader6, new ItemParser(jsonReader6, intHolder2, parser));
                                break;
                            }
                            default: {
                                jsonReader6.skipValue();
                                break;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked IOExceptions from the readers included, is rethrown as the
            // same object; sneakyThrow never returns, and the throw keyword only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same fields as the first constructor, but the list argument comes third in the parameter
     * order and is stored in first.
     */
    public Dispatcher(final Object second, final Object third, final ArrayList first, final int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Always builds kind 8: first holds the playlist entry, second the reader, and third the
     * prefix that is passed on to the epg array reader.
     */
    public Dispatcher(final app.iptv.Playlist.Entry entry, final JsonReader reader, final String key, final String prefix) {
        this.kind = 8;
        this.first = entry;
        this.second = reader;
        this.third = prefix;
    }

    // Rethrows checked exceptions from the readers without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is while the
        // compiler treats it as unchecked.
        throw (T) thrown;
    }
}
