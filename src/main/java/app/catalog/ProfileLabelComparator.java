/*
 * Orders ChannelSource objects by their names, lowercased in the default locale.
 * showProfileManager sorts its rows with it.
 */
package app.catalog;

import java.util.Comparator;
import java.util.Locale;

import app.compare.StringComparator;
import app.model.ChannelSource;

// Comparator for profiles by label, ignoring case
public final class ProfileLabelComparator<T> implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      String labelA = ((ChannelSource)a).name;
      // A null name throws here, and anything other than a ChannelSource fails the cast above.
      labelA = labelA.length() != 0 ? labelA.toLowerCase(Locale.getDefault()) : labelA;
      String labelB = ((ChannelSource)b).name;
      labelB = labelB.length() != 0 ? labelB.toLowerCase(Locale.getDefault()) : labelB;
      return StringComparator.compareValues(labelA, labelB);
   }
}
