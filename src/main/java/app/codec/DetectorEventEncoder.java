package app.codec;

/**
 * Field tags: errorCode 1, isColdCall 2, imageInfo 3, detectorOptions 4.
 */
final class DetectorEventEncoder implements B0.d_2  {

  private DetectorEventEncoder() {}

  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private static final B0.c_2 ERROR_CODE_DESCRIPTOR;
  private static final B0.c_2 IS_COLD_CALL_DESCRIPTOR;
  private static final B0.c_2 IMAGE_INFO_DESCRIPTOR;
  private static final B0.c_2 DETECTOR_OPTIONS_DESCRIPTOR;

  /**
   * The constructor reads no descriptors, so creating INSTANCE before the static block runs is
   * harmless.
   */
  static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

  static {
    B0.c_2.b_2 builder = B0.c_2.a("errorCode");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Tags are protobuf field numbers. Renumbering or reusing one makes previously encoded
    // messages decode into the wrong fields.
    annotation.tag(1);
    ERROR_CODE_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("isColdCall");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    IS_COLD_CALL_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("imageInfo");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    IMAGE_INFO_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("detectorOptions");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    DETECTOR_OPTIONS_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
