/*
 * ValueSerializer subclass that overrides encode to a DataWriter and decode from a DataReader.
 */
package app.codec;

final class UnsupportedEncoderA extends ValueSerializer {
  @Override
  public final void encode(DataWriter dataWriter, Object value) {
    throw null;
  }
  
  @Override
  public final Object decode(DataReader dataReader) {
    throw null;
  }
}
