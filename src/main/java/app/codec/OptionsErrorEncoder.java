/*
 * Builds two tagged descriptors, options with tag 1 and errorCode with tag 2, for one shared
 * encoder instance.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class OptionsErrorEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  private OptionsErrorEncoder() {
  }

  
  /**
   * Declared before the descriptors, so it is created first during static initialization. Its
   * empty constructor reads none of the descriptors.
   */
  static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();
  private static final FieldDescriptor OPTIONS_DESCRIPTOR;
  private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  
  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    OPTIONS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("errorCode");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    ERROR_CODE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
