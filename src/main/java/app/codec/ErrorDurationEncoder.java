package app.codec;

/**
 * Field tags: errorCode 1, durationMs 2.
 */
final class ErrorDurationEncoder implements B0.d_2 {
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private ErrorDurationEncoder() {
  }

  
  private static final B0.c_2 ERROR_CODE_DESCRIPTOR;
  private static final B0.c_2 DURATION_MS_DESCRIPTOR;
  
  /**
   * The constructor reads no descriptors, so creating INSTANCE before the static block runs is
   * harmless.
   */
  static final ErrorDurationEncoder INSTANCE = new ErrorDurationEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("errorCode");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Protobuf field numbers. Changing them breaks decoding of data already written.
    annotation.tag(1);
    ERROR_CODE_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("durationMs");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    DURATION_MS_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
