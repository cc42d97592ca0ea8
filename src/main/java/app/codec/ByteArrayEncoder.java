package app.codec;

// Passes byte array payloads through unchanged.
public final class ByteArrayEncoder implements P.e_2 {
  /**
   * Shared instance; the private constructor keeps it the only one.
   */
  public static final ByteArrayEncoder INSTANCE = new ByteArrayEncoder();
  @Override
  public final Object a(Object byteArrayFromTransport) {
    return (byte[]) byteArrayFromTransport;
  }
  private ByteArrayEncoder() {}
}
