/*
 * Orders N4.d_2 objects by their k fields, both cast to String, using
 * StringComparator.compareValues.
 */
package app.catalog;

import java.util.Comparator;

import app.compare.StringComparator;

public final class ProfileNameComparator<T> implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      return StringComparator.compareValues((String)((N4.d_2)a).k, (String)((N4.d_2)b).k);
   }
}
