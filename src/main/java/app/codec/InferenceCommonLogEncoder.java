/*
 * Builds two tagged descriptors, inferenceCommonLogEvent with tag 1 and imageInfo with tag 2, and
 * keeps one shared encoder instance.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceCommonLogEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  private InferenceCommonLogEncoder() {}

  private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
  private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
  static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();
  
  static {
    // Each field gets a fresh annotation builder. Its tag is set before the annotation is built
    // and attached to the descriptor.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("imageInfo");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    IMAGE_INFO_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
