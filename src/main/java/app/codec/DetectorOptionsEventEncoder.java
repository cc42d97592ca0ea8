/*
 * Builds three tagged field descriptors, detectorOptions, eventType and errorCode, and keeps one
 * encoder instance that cannot be constructed from outside the class.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class DetectorOptionsEventEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  private DetectorOptionsEventEncoder() {}

  /**
   * Tags 1, 2 and 3 follow declaration order. They must stay fixed, because protobuf readers match
   * fields by number rather than by name.
   */
  private static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR;
  private static final FieldDescriptor EVENT_TYPE_DESCRIPTOR;
  private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  
  static final DetectorOptionsEventEncoder INSTANCE = new DetectorOptionsEventEncoder();
  
  static {
    // Each descriptor uses a new annotation builder, which is set to the field's tag and built
    // before the descriptor itself.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    DETECTOR_OPTIONS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("eventType");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    EVENT_TYPE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("errorCode");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    ERROR_CODE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
