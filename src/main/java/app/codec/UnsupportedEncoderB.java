/*
 * Extends ValueSerializer, overriding both encoding to a DataWriter and decoding from a
 * DataReader.
 */
package app.codec;

final class UnsupportedEncoderB extends ValueSerializer {
  @Override
  public final void encode(DataWriter dataWriter, Object value) {       
    throw null;
  }

  @Override
  public final Object decode(DataReader dataReader) {
    throw null;
  }
}
