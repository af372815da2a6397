/*
 * Static helpers for argument checks, clamping, varint sizing, XML and SSDP header parsing, random
 * draws from inclusive ranges, colour formatting, list serialization and throttled prompts.
 * parseProperties parses through parseXml and returns an empty list instead of throwing.
 * writeJoinedList and readStringList form a pair and must agree on the "|" separator and on how a
 * missing list is written. maybeShowPrompt shares the static lastShownTime across calls, which
 * limits how often prompts appear. getInstance creates sharedInstance lazily on its first call.
 */
package app.runtime;

import app.dialogs.ActionPromptDialog;

import J5.i_2;
import J5.b_2;
import J5.k_2;


import app.collections.ListUtils2;
import app.collections.ListUtils2;
import kotlin.collections.EmptyList;

import app.core.AppGlobals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import app.random.RandomBase;

import app.settings2.AppFlags;
import app.settings2.PrefDefinitions;

import app.ranges.LongRange;
import app.ranges.IntRange;

import app.sequences.PlaylistSource;

import app.text.StringMatcher;
import app.text.StringExt;

import app.dom.NodeSiblingIterator;
import kotlin.jvm.internal.Intrinsics;
import app.registry.Registry;
import app.util.MathUtils;

import java.io.IOException;
import java.io.StringReader;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.ssdp.SourceFactoryJ;

import app.widget.ValueProviderB;

import app.media.MediaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Helpers {
 /**
  * Created lazily by getInstance and kept for every later call.
  */
 public static Helpers sharedInstance;
 public static Helpers secondaryInstance;
 public static boolean active;
 public static Registry registry;
 public static boolean enabled = true;
 /**
  * Holds the current time plus AppGlobals.timeOffset from the last prompt shown; it starts at 0,
  * so the first throttle check in maybeShowPrompt passes.
  */
 public static long lastShownTime;

 /**
  * The key is checked first, so when both key and value are null the key message is the one
  * thrown.
  */
 public static void requireNonNullEntry(final Object k, final Object v) {
  if (k == null) {
   throw new NullPointerException("null key in entry: null=" + v);
  } else if (v == null) {
   throw new NullPointerException("null value in entry: " + k + "=null");
  } else {
   return;
  }
 }

 /**
  * Zero passes; only strictly negative values throw.
  */
 public static void requireNonNegative(final int value, final String name) {
  if (value < 0) {
   throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
  }
 }

 /**
  * The lower bound is tested first; for example, clamp(-3, 0, 10) gives 0 and clamp(15, 0, 10)
  * gives 10.
  */
 public static int clamp(final int a, final int min, final int max) {
  if (a < min) {
   return min;
  } else if (a > max) {
   return max;
  } else {
   return a;
  }
 }

 public static final void closeQuietly(final DatagramSocket datagramSocket) {
  if (datagramSocket != null) {
   datagramSocket.close();
  }
 }

 public static Drawable loadDrawable(final Context context, final int id) {
  Drawable drawable = ValueProviderB.get().getDrawable(context, id);
  return drawable;
 }

 /**
  * Synchronized so that two threads making the first call at the same time cannot each create an
  * instance.
  */
 public static synchronized Helpers getInstance() {
  if (sharedInstance == null) {
   sharedInstance = new Helpers();
  }
  return sharedInstance;
 }

 /**
  * For example, prefixTag("Upload") returns "TransportRuntime.Upload".
  */
 public static String prefixTag(final String s) {
  return "TransportRuntime.".concat(s);
 }

 /**
  * Counts 7-bit groups, and the do-while loop makes 0 count as 1 byte; for 300, the first shift
  * gives 2 (count 1) and the second gives 0 (count 2), so the result is 2.
  */
 public static int varintSize(long value) {
  int i = 0;
  do {
   i++;
   value = value >> 7;
  } while (value != 0L);
  return i;
 }

 /**
  * An input type of 0 (InputType.TYPE_NULL) means the field takes no text input.
  */
 public static boolean hasInputType(final EditText editText) {
  return editText.getInputType() != 0;
 }

 public static N4.f_2 createHolder(final Z4.a_2 supplier) {
  return new N4.f_2(supplier);
 }

 public static final Document parseXml(final String s) throws IOException, ParserConfigurationException, SAXException {
  final StringReader reader = new StringReader(s);
  final DocumentBuilderFactory instance = DocumentBuilderFactory.newInstance();
  // Namespace awareness is needed because parseProperties matches elements by getLocalName, which
  // is null for nodes built without it.
  instance.setNamespaceAware(true);
  // Reject DOCTYPE declarations so external entities cannot be resolved, where the parser supports it
  try {
   instance.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
  } catch (ParserConfigurationException ignored) {
  }
  final DocumentBuilder documentBuilder = instance.newDocumentBuilder();
  final Document parse = documentBuilder.parse(new InputSource(reader));
  return parse;
 }

 /**
  * The range is inclusive, so last + 1 is passed as the upper bound, e.g. 3..7 calls
  * nextIntInRange(3, 8). When last is Integer.MAX_VALUE, adding 1 would overflow, so the draw is
  * shifted down one and 1 is added back. When the range spans all ints, any int from nextInt2 is
  * in range.
  */
 public static final int nextIntInRange(final RandomBase randomBase, final IntRange intRange) {
  if (intRange.isEmpty()) {
   throw new IllegalArgumentException("Cannot get random in empty range: " + intRange);
  } else {
   final int j = intRange.first;
   final int k = intRange.last;
   int result;
   if (k < Integer.MAX_VALUE) {
    result = randomBase.nextIntInRange(j, k + 1);
   } else if (j > Integer.MIN_VALUE) {
    result = randomBase.nextIntInRange(j - 1, k) + 1;
   } else {
    result = randomBase.nextInt2();
   }
   return result;
  }
 }

 /**
  * Same overflow handling as nextIntInRange, applied to long bounds.
  */
 public static final long nextLongInRange(final RandomBase randomBase, final LongRange dialogBuilder) {
  if (dialogBuilder.isEmpty()) {
   throw new IllegalArgumentException("Cannot get random in empty range: " + dialogBuilder);
  } else {
   final long k = dialogBuilder.last;
   final long j = dialogBuilder.first;
   long result;
   if (k < Long.MAX_VALUE) {
    result = randomBase.nextLongInRange(j, k + 1L);
   } else if (j > Long.MIN_VALUE) {
    result = randomBase.nextLongInRange(j - 1L, k) + 1L;
   } else {
    result = randomBase.nextLong2();
   }
   return result;
  }
 }

 /**
 * Writes a List<String> as one pipe-delimited string, or a null value when the list is null or empty. Use with readStringList. Reuses the given builder.
 */
 public static void writeJoinedList(final i_2 writer, final List list, final StringBuilder sb) {
  if (list != null && !list.isEmpty()) {
   // Clears whatever the reused builder held before, so earlier lists do not leak into this one.
   sb.setLength(0);
   ListUtils2.joinTo(list, sb, "|");
   writer.W(sb.toString());
  } else {
   // An empty list takes this branch too, so it reads back as null rather than as an empty list.
   writer.J();
  }
 }

 /**
 * Parses a propertyset XML document into a list of (property name, value) pairs. Returns an empty list on any failure.
 */
 public static final List parseProperties(final String s) {
  // Returned for null or empty input, a root other than propertyset, or any parse exception. A
  // propertyset root with no matching children yields a new, empty ArrayList instead.
  final EmptyList emptyList = EmptyList.INSTANCE;
  if (s != null) {
   if (s.length() != 0) {
    // Malformed XML lands in the catch below and falls through to the empty result.
    try {
     final Document document = Helpers.parseXml(s);
     final Element documentElement = document.getDocumentElement();
     if (Intrinsics.areEqual(documentElement.getLocalName(), "propertyset")) {
      final ArrayList properties = new ArrayList();
      Node firstChild = documentElement.getFirstChild();
      if (firstChild != null) {
       final ArrayList<Element> list = new ArrayList<>();
       final NodeSiblingIterator siblings = new NodeSiblingIterator();
       // The iterator walks sibling links from nextNode, so it must be seeded before the first
       // hasNext call.
       siblings.nextNode = firstChild;
       while (siblings.hasNext()) {
        final Node next = (Node) siblings.next();
        // Only direct children of the root are considered; text and whitespace nodes have a null
        // local name and never match.
        if (Intrinsics.areEqual(next.getLocalName(), "property")) {
         list.add((Element) next);
        }
       }
       final ArrayList list2 = new ArrayList();
       for (final Element element : list) {
        final Node firstChild2 = element.getFirstChild();
        // Nodes reached from each property's first child are appended to list2; a property with no
        // children adds nothing.
        ListUtils2.addAll(list2, firstChild2 != null ? new PlaylistSource(1, firstChild2) : emptyList);
       }
       for (final Object item : list2) {
        final Node element2 = (Node) item;
        final String localName = element2.getLocalName();
        // Skips text nodes between elements, which have no local name.
        if (localName == null) {
         continue;
        }
        if (localName.length() == 0) {
         continue;
        }
        // getTextContent joins all descendant text, so <property><Volume>30</Volume></property>
        // yields the pair ("Volume", "30").
        final String textContent = element2.getTextContent();
        properties.add(new N4.d_2(localName, textContent));
       }
      }
      return properties;
     }
    } catch (Exception ex) {
    }
   }
  }
  return emptyList;
 }

 /**
 * Parse SSDP USN header into (udn, nt) pair.
 */
 public static final N4.d_2 parseUsn(final SourceFactoryJ sourceFactoryJ) {
  final String b = sourceFactoryJ.getHeader("USN");
  N4.d_2 pair;
  // A missing header, an empty header or one not starting with "uuid" gives the pair ("", "").
  if (b != null && b.length() != 0 && StringMatcher.startsWith(b, "uuid", false)) {
   // For "uuid:abc::urn:x:device:Renderer:1", the separator index splits it into "uuid:abc" and
   // "urn:x:device:Renderer:1"; adding 2 skips both colons.
   final int separator = StringExt.indexOf(b, "::", 0, false, 6);
   if (separator < 0) {
    // A USN with no "::" keeps the whole header as the first element.
    pair = new N4.d_2(b, "");
   } else {
    final String substring = b.substring(0, separator);
    final String substring2 = b.substring(separator + 2);
    pair = new N4.d_2(substring, substring2);
   }
  } else {
   pair = new N4.d_2("", "");
  }
  return pair;
 }

 /**
 * Converts a color int to a CSS rgba(r,g,b,a) string.
 */
 public static String toRgbaString(final int n) {
  // Alpha is scaled to 0..1, so for 0x80FF0000 the result is "rgba(255,0,0,0.502)". Locale.US
  // keeps the decimal point a dot.
  final Object[] array = {Color.red(n), Color.green(n), Color.blue(n), Color.alpha(n) / 255.0};
  // read but not used
  final int sdkLevel = MediaUtil.sdkInt;
  final String format = String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", array);
  return format;
 }

 /**
 * Shows the prompt with the given id and the supplied text, unless one was shown within the last interval,
 * prompts are suppressed, the id is in the excluded list, or the condition (when given) is false.
 *
 * @param promptId id of the prompt
 * @param condition optional check that must return true
 * @param textProvider supplies the prompt text
 * @param activity activity the prompt is shown in
 */
 public static void maybeShowPrompt(final int promptId, final Z4.a_2 condition, final Z4.a_2 textProvider, final Activity activity) {
  final N4.f_2 holder = AppGlobals.mainHandler;
  // The checks run cheapest first; condition is evaluated only when all earlier checks pass, and
  // textProvider only when the prompt is actually shown.
  if (lastShownTime + MathUtils.toMillis(1) < System.currentTimeMillis() + AppGlobals.timeOffset) {
   if (AppFlags.isNotPhone) {
    if (!PrefDefinitions.uiNoHint.getBoolean()) {
     final String excludedIds = PrefDefinitions.excludedPromptIds.getValue();
     boolean b;
     if (excludedIds != null) {
      // Matching is by exact string, so "3,12" excludes prompts 3 and 12 but not 1.
      b = StringExt.split(excludedIds, new String[]{","}, 0, 6).contains(String.valueOf(promptId));
     } else {
      b = false;
     }
     if (!b) {
      boolean b2;
      if (condition != null) {
       b2 = (Boolean) condition.c();
      }
      else {
       b2 = true;
      }
      if (b2) {
       // Uses the same offset clock as the throttle check, so later comparisons stay consistent.
       lastShownTime = System.currentTimeMillis() + AppGlobals.timeOffset;
       final String s = (String) textProvider.c();
       final ActionPromptDialog actionPromptDialog = new ActionPromptDialog(promptId, s);
       actionPromptDialog.showDialog(activity);
      }
     }
    }
   }
  }
 }

 /**
 * Reads a pipe-delimited string and converts back to List<String>. Returns null if NIL.
 */
 public static List readStringList(final k_2 prefChangeHandler) {
  // Mirrors writeJoinedList: a null marker yields null, and otherwise the joined string is split
  // back on "|", e.g. "a|b" gives [a, b].
  if (prefChangeHandler.k() == b_2.NIL) {
   prefChangeHandler.l0();
   return null;
  } else {
   return StringExt.split(prefChangeHandler.n0(), new String[]{"|"}, 0, 6);
  }
 }
}
