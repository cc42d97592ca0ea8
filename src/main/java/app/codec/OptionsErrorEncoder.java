package app.codec;

/**
 * Field tags: options 1, errorCode 2.
 */
final class OptionsErrorEncoder implements B0.d_2 {
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private OptionsErrorEncoder() {
  }

  
  /**
   * Declared before the descriptors. This is harmless only while the constructor reads none of
   * them.
   */
  static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();
  private static final B0.c_2 OPTIONS_DESCRIPTOR;
  private static final B0.c_2 ERROR_CODE_DESCRIPTOR;
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("options");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Field numbers define the wire format and must not be renumbered.
    annotation.tag(1);
    OPTIONS_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("errorCode");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    ERROR_CODE_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
