/*
 * Declares two tagged field descriptors, errorCode with tag 1 and durationMs with tag 2, along
 * with one shared encoder instance.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ErrorDurationEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  private ErrorDurationEncoder() {
  }

  
  /**
   * Protobuf identifies these fields by their tag numbers. Swapping 1 and 2 would make old data
   * decode into the wrong field.
   */
  private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  private static final FieldDescriptor DURATION_MS_DESCRIPTOR;
  
  static final ErrorDurationEncoder INSTANCE = new ErrorDurationEncoder();
  
  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    ERROR_CODE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("durationMs");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    DURATION_MS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
