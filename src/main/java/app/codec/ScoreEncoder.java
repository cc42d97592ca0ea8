package app.codec;

/**
 * Field tags: scoreType 1, score 2.
 */
final class ScoreEncoder implements B0.d_2 {  
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }
  
  private ScoreEncoder() {
  }

  
  
  private static final B0.c_2 SCORE_TYPE_DESCRIPTOR;
  private static final B0.c_2 SCORE_DESCRIPTOR;
  
  /**
   * The constructor touches no descriptors, so creating INSTANCE before they are assigned is
   * harmless.
   */
  static final ScoreEncoder INSTANCE = new ScoreEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("scoreType");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Protobuf field numbers. Renumbering breaks decoding of earlier data.
    annotation.tag(1);
    SCORE_TYPE_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("score");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    SCORE_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
