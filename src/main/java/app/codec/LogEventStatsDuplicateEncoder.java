package app.codec;

/**
 * Field tags: logEventKey 1, eventCount 2, inferenceDurationStats 3. These are the same as
 * LogEventStatsEncoder's.
 */
final class LogEventStatsDuplicateEncoder implements B0.d_2 {  
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private LogEventStatsDuplicateEncoder() {
  }

  private static final B0.c_2 LOG_EVENT_KEY_DESCRIPTOR;
  private static final B0.c_2 EVENT_COUNT_DESCRIPTOR;
  private static final B0.c_2 INFERENCE_DURATION_STATS_DESCRIPTOR;
  
  /**
   * The constructor uses no descriptors, so creating INSTANCE before the static block is harmless.
   */
  static final LogEventStatsDuplicateEncoder INSTANCE = new LogEventStatsDuplicateEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("logEventKey");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Protobuf field numbers. Keep them matching LogEventStatsEncoder so both write the same wire
    // layout.
    annotation.tag(1);
    LOG_EVENT_KEY_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("eventCount");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    EVENT_COUNT_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("inferenceDurationStats");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    INFERENCE_DURATION_STATS_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
