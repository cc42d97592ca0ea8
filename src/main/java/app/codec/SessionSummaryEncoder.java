package app.codec;

import java.io.IOException;

/**
 * Writes five fields of an InferenceStats. Each getter's value is paired with the descriptor
 * written beside it, and that pairing decides its tag.
 */
final class SessionSummaryEncoder implements B0.d_2 {
  @Override
  public final void a(Object value, Object context) throws IOException {
    // A value that is not an InferenceStats throws ClassCastException before anything is written.
    InferenceStats sessionSummary = (InferenceStats) value;
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    // Written in tag order 1 to 5. Each value goes out under its descriptor's tag, whatever order
    // the calls are in.
    objectEncoderContext.b(DURATION_MS_DESCRIPTOR, sessionSummary.getDurationMillis());
    objectEncoderContext.b(HANDLED_ERRORS_DESCRIPTOR, sessionSummary.getLatencyStats());
    objectEncoderContext.b(PARTIALLY_HANDLED_ERRORS_DESCRIPTOR, sessionSummary.getSizeStats());
    objectEncoderContext.b(UNHANDLED_ERRORS_DESCRIPTOR, sessionSummary.getConfidenceStats());
    objectEncoderContext.b(HTTP_RESPONSE_CODE_DESCRIPTOR, sessionSummary.getCount());
  }

  private SessionSummaryEncoder() {}

  private static final B0.c_2 DURATION_MS_DESCRIPTOR;
  private static final B0.c_2 HANDLED_ERRORS_DESCRIPTOR;
  private static final B0.c_2 PARTIALLY_HANDLED_ERRORS_DESCRIPTOR;
  private static final B0.c_2 UNHANDLED_ERRORS_DESCRIPTOR;
  private static final B0.c_2 HTTP_RESPONSE_CODE_DESCRIPTOR;
  
  static final SessionSummaryEncoder INSTANCE = new SessionSummaryEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("durationMs");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Tags 1 to 5 are protobuf field numbers. Changing one breaks decoding of data written
    // earlier.
    annotation.tag(1);
    DURATION_MS_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("handledErrors");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    HANDLED_ERRORS_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("partiallyHandledErrors");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    PARTIALLY_HANDLED_ERRORS_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("unhandledErrors");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    UNHANDLED_ERRORS_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("httpResponseCode");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(5);
    HTTP_RESPONSE_CODE_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
