package app.codec;

/**
 * Field tags: inferenceCommonLogEvent 1, imageInfo 2.
 */
final class InferenceCommonLogEncoder implements B0.d_2 {
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private InferenceCommonLogEncoder() {}

  private static final B0.c_2 INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
  private static final B0.c_2 IMAGE_INFO_DESCRIPTOR;
  static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("inferenceCommonLogEvent");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Field numbers are part of the wire format; keep each tag fixed once it is in use.
    annotation.tag(1);
    INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("imageInfo");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    IMAGE_INFO_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
