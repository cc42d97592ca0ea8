package app.codec;

import java.util.NoSuchElementException;

/**
 * Yields its one element once.
 */
final class SingletonIterator extends ReadOnlyIterator {
    private final Object value;
    private boolean done;

    SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.value;
    }
}
