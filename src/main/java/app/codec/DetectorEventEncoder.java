/*
 * Defines four tagged field descriptors, errorCode, isColdCall, imageInfo and detectorOptions, and
 * one shared object encoder instance for the Firebase encoders API. The static block builds each
 * descriptor from its name and an annotation set to its tag.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class DetectorEventEncoder implements ObjectEncoder<Object>  {

  private DetectorEventEncoder() {}

  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  /**
   * Tags run from 1 to 4 in declaration order. Renumbering any of them changes how existing
   * encoded data is read back by field number.
   */
  private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  private static final FieldDescriptor IS_COLD_CALL_DESCRIPTOR;
  private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
  private static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR;

  /**
   * This instance is created in textual order, before the static block assigns the descriptors.
   * The empty constructor reads none of them.
   */
  static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    ERROR_CODE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("isColdCall");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    IS_COLD_CALL_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("imageInfo");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    IMAGE_INFO_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("detectorOptions");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    DETECTOR_OPTIONS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
