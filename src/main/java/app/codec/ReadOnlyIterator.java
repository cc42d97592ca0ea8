/*
 * Base iterator whose remove always throws UnsupportedOperationException, leaving traversal to
 * subclasses.
 */
package app.codec;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  protected ReadOnlyIterator() {}
}
