/*
 * Immutable list holding exactly one non-null element. It answers size, membership, hashing,
 * iteration and its string form directly from that element.
 */
package app.codec;

import java.util.Iterator;

final class SingletonImmutableList extends ImmutableList {
  final transient Object value;
  
  SingletonImmutableList(Object value) {
    // Null is rejected here, so the other methods can call value without null checks.
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.value = value;
    }
  }
  
  /**
   * Writes the element at offset and returns the next free index. For example, offset 3 returns 4.
   */
  final int copyIntoArray(Object[] target, int offset) {
    target[offset] = this.value;
    return offset + 1;
  }
  
  public final boolean contains(Object other) {
    // Delegates to the element's equals, so contains(null) is false under the equals contract.
    return this.value.equals(other);
  }
  
  public final ReadOnlyIterator unmodifiableIterator() {
    return new SingletonIterator(this.value);
  }
  
  public final int hashCode() {
    return this.value.hashCode();
  }
  
  public final Iterator iterator() {
    return new SingletonIterator(this.value);
  }
  
  public final int size() {
    return 1;
  }
  
  public final String toString() {
    String text = this.value.toString();
    // The capacity is the element's text length plus two for the brackets. For example, "ab" gives
    // "[ab]" in a four-character builder.
    StringBuilder builder = new StringBuilder(text.length() + 2);
    builder.append('[');
    builder.append(text);
    builder.append(']');
    return builder.toString();
  }
}
