/*
 * Transport transformer for byte array payloads, shared through a single instance.
 */
package app.codec;

import com.google.android.datatransport.Transformer;


// Passes byte array payloads through unchanged.
public final class ByteArrayEncoder implements Transformer<byte[], byte[]> {
  public static final ByteArrayEncoder INSTANCE = new ByteArrayEncoder();
  @Override
  public final byte[] apply(byte[] byteArrayFromTransport) {
    // Returns the same array reference, so later changes to the array by the caller are visible
    // downstream.
    return byteArrayFromTransport;
  }
  private ByteArrayEncoder() {}
}
