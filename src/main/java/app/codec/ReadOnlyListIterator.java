/*
 * Read-only list iterator: add and set always throw UnsupportedOperationException, and remove is
 * refused by the parent class. Subclasses supply only the navigation methods.
 */
package app.codec;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
  public final void add(Object element) {
    throw new UnsupportedOperationException();
  }

  public final void set(Object element) {
    throw new UnsupportedOperationException();
  }

  protected ReadOnlyListIterator() {}
}
