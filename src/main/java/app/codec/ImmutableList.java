package app.codec;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * An immutable collection read by position.
 */
abstract class ImmutableList extends ImmutableCollection {

    Object get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size() + ")");
        }
        Iterator iterator = iterator();
        for (int i = 0; i < index; i++) {
            iterator.next();
        }
        return iterator.next();
    }

    public final ListIterator listIterator(int index) {
        return new IndexedListIterator(this, index);
    }
}
