/*
 * Holds field descriptors for a record with five named fields, xMin, yMin, xMax, yMax and
 * confidenceScore, for use with the Firebase encoders object-encoding API. It also exposes one
 * shared encoder instance. The static block builds each descriptor from the field's name and an
 * annotation carrying its tag.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class BoundingBoxEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  private BoundingBoxEncoder() {
  }

   
  /**
   * Each descriptor pairs a field name with an annotation whose tag is its place in declaration
   * order, from xMin as 1 to confidenceScore as 5. Protobuf fields are matched by number, so these
   * tags must stay unique and unchanged.
   */
  private static final FieldDescriptor X_MIN_DESCRIPTOR;
  private static final FieldDescriptor Y_MIN_DESCRIPTOR;
  private static final FieldDescriptor X_MAX_DESCRIPTOR;
  private static final FieldDescriptor Y_MAX_DESCRIPTOR;
  private static final FieldDescriptor CONFIDENCE_SCORE_DESCRIPTOR;
  
  
   /**
    * This is the only instance, because the constructor is private.
    */
   static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
  
  static {
    // Each field gets its own annotation builder, and its tag is set before the annotation is
    // built and attached to the descriptor.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("xMin");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    X_MIN_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("yMin");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    Y_MIN_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("xMax");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    X_MAX_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("yMax");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    Y_MAX_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("confidenceScore");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(5);
    CONFIDENCE_SCORE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
