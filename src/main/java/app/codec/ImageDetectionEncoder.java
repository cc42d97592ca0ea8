package app.codec;

/**
 * Field tags: errorCode 1, imageInfo 2, isColdCall 3, params 4.
 */
final class ImageDetectionEncoder implements B0.d_2 {  
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private ImageDetectionEncoder() {
  }

  
  
  private static final B0.c_2 ERROR_CODE_DESCRIPTOR;
  private static final B0.c_2 IMAGE_INFO_DESCRIPTOR;
  private static final B0.c_2 IS_COLD_CALL_DESCRIPTOR;
  private static final B0.c_2 PARAMS_DESCRIPTOR;
  
  /**
   * The constructor uses no descriptors, so creating INSTANCE before the static block is harmless.
   */
  static final ImageDetectionEncoder INSTANCE = new ImageDetectionEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("errorCode");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Tags are protobuf field numbers. Keep each fixed, or existing messages map to the wrong
    // fields.
    annotation.tag(1);
    ERROR_CODE_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("imageInfo");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    IMAGE_INFO_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("isColdCall");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    IS_COLD_CALL_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("params");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    PARAMS_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
