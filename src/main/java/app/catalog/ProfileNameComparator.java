package app.catalog;

import java.util.Comparator;

import app.compare.StringComparator;
import app.core.Pair;

/**
 * Orders pairs by their second element, read as a String.
 */
public final class ProfileNameComparator<T> implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      return StringComparator.compareValues((String)((Pair)a).second, (String)((Pair)b).second);
   }
}
