/*
 * Walks an ImmutableList by index from a start position, reading each element through the list's
 * get.
 */
package app.codec;

final class IndexedListIterator extends AbstractIndexedListIterator {
  private final ImmutableList source;
  
  IndexedListIterator(ImmutableList source, int position) {
    super(source.size(), position);
    this.source = source;
  }

  @Override
  protected final Object get(int index) {
    return this.source.get(index);
  }
}
