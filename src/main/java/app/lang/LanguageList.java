/*
 * Holds content entries keyed by language and orders them by the user's language preference. The
 * constructor builds that preference list: first the LoadStage language, then each MediaLang code
 * normalized through Locale, then "xx" and "en". Callers fill entriesByLang with codes such as
 * readLang returns, and getSortedEntries then caches its ordering in sortedEntries.
 */
package app.lang;

import kotlin.collections.EmptyList;
import app.settings.LoadStage;
import app.settings2.AppSettings;
import app.util.MathUtils;

import O4.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class LanguageList {

    public static final class Entry {

        public String lang = "";
        public String url = null;
        public String name = null;
    }

    /**
     * getAttributeCount is -1 when the parser is not on a start tag, so any other position gives
     * "xx". A missing lang attribute, or one MathUtils.emptyToNull turns to null, also gives "xx".
     * Lowercasing uses Locale.ROOT, so "EN" becomes "en" whatever the device locale.
     */
    public static String readLang(XmlPullParser parser) {
        String str;
        int x = parser.getAttributeCount();
        if (x > 0) {
            String attr = parser.getAttributeValue(null, "lang");
            if ((str = MathUtils.emptyToNull(attr)) != null) {
                str = str.toLowerCase(Locale.ROOT);
            }
        } else {
            str = null;
        }
        if (str == null) {
            str = "xx";
        }
        return str;
    }

    /**
     * Preference order, highest first; may hold duplicates, for example when the LoadStage
     * language also appears in MediaLang.
     */
    public final ArrayList<String> languages = new ArrayList<>();
    public final LinkedHashMap<String, Entry> entriesByLang = new LinkedHashMap<>();
    public final ArrayList<Entry> sortedEntries = new ArrayList<>();

    /**
     * The result is built once and cached, so later changes to entriesByLang are not reflected. An
     * empty map returns EmptyList.INSTANCE and caches nothing.
     */
    public List<Entry> getSortedEntries() {
        ArrayList list = sortedEntries;
        if (!list.isEmpty()) {
            return list;
        }
        LinkedHashMap linkedHashMap = entriesByLang;
        if (linkedHashMap.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        if (linkedHashMap.size() == 1) {
            list.add(((Map.Entry) n_2.w(linkedHashMap.entrySet())).getValue());
            return list;
        }
        // Entries in the preferred languages first, followed by the remaining entries
        Iterator it = languages.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (linkedHashMap.containsKey(str) && !list.contains(linkedHashMap.get(str))) {
                list.add(linkedHashMap.get(str));
            }
        }
        for (Object value : linkedHashMap.values()) {
            if (!list.contains(value)) {
                list.add(value);
            }
        }
        return list;
    }

    public LanguageList() {
        String lang = LoadStage.getLanguage(NavigatorApplication.instance);
        languages.add(lang);
        for (String str : (List<String>) AppSettings.getList(AppSettings.MediaLang, ',')) {
            // A failure for one setting value is swallowed so the remaining codes are still added.
            try {
                String lowerCase = str.toLowerCase(Locale.ROOT);
                String language = new Locale(lowerCase).getLanguage();
                this.languages.add(language);
            } catch (Throwable ignored) {
            }
        }
        languages.add("xx");
        languages.add("en");
    }

}
