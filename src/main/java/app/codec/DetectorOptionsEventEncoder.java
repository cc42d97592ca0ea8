package app.codec;

/**
 * Field tags: detectorOptions 1, eventType 2, errorCode 3.
 */
final class DetectorOptionsEventEncoder implements B0.d_2 {
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private DetectorOptionsEventEncoder() {}

  private static final B0.c_2 DETECTOR_OPTIONS_DESCRIPTOR;
  private static final B0.c_2 EVENT_TYPE_DESCRIPTOR;
  private static final B0.c_2 ERROR_CODE_DESCRIPTOR;
  
  /**
   * Created before the static block assigns the descriptors; the constructor must keep not
   * touching them.
   */
  static final DetectorOptionsEventEncoder INSTANCE = new DetectorOptionsEventEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("detectorOptions");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Protobuf field numbers must stay stable, or data that is already encoded is misread.
    annotation.tag(1);
    DETECTOR_OPTIONS_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("eventType");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    EVENT_TYPE_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("errorCode");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    ERROR_CODE_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
