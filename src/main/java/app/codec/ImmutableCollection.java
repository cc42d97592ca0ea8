package app.codec;

import java.util.AbstractCollection;

/**
 * A collection that refuses every change.
 */
abstract class ImmutableCollection extends AbstractCollection<Object> {
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }
}
