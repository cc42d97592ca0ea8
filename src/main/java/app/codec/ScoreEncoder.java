/*
 * Builds two tagged descriptors, scoreType with tag 1 and score with tag 2, and keeps one shared
 * encoder instance.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ScoreEncoder implements ObjectEncoder<Object> {  
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }
  
  private ScoreEncoder() {
  }

  
  
  /**
   * Protobuf matches fields by tag rather than name, so these numbers must stay as they are.
   */
  private static final FieldDescriptor SCORE_TYPE_DESCRIPTOR;
  private static final FieldDescriptor SCORE_DESCRIPTOR;
  
  static final ScoreEncoder INSTANCE = new ScoreEncoder();
  
  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("scoreType");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    SCORE_TYPE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("score");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    SCORE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
