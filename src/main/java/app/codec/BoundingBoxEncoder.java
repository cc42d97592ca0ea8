package app.codec;

/**
 * Field tags: xMin 1, yMin 2, xMax 3, yMax 4, confidenceScore 5.
 */
final class BoundingBoxEncoder implements B0.d_2 {
  @Override
  public final void a(Object value, Object context) {
    android.support.v4.media.session.b_2.a(value);
    B0.e_2 objectEncoderContext = (B0.e_2) context;
    throw null;
  }

  private BoundingBoxEncoder() {
  }

   
  private static final B0.c_2 X_MIN_DESCRIPTOR;
  private static final B0.c_2 Y_MIN_DESCRIPTOR;
  private static final B0.c_2 X_MAX_DESCRIPTOR;
  private static final B0.c_2 Y_MAX_DESCRIPTOR;
  private static final B0.c_2 CONFIDENCE_SCORE_DESCRIPTOR;
  
  
   /**
    * The constructor reads no descriptors, so creating INSTANCE before the static block assigns
    * them is harmless.
    */
   static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
  
  static {
    B0.c_2.b_2 builder = B0.c_2.a("xMin");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    // Tags are protobuf field numbers. The corner fields and the score must keep their numbers, or
    // stored boxes decode wrongly.
    annotation.tag(1);
    X_MIN_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("yMin");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    Y_MIN_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("xMax");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    X_MAX_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("yMax");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    Y_MAX_DESCRIPTOR = builder.b(annotation.build()).a();
    builder = B0.c_2.a("confidenceScore");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(5);
    CONFIDENCE_SCORE_DESCRIPTOR = builder.b(annotation.build()).a();
  }
}
