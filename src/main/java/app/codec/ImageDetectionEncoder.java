/*
 * Builds four tagged descriptors, errorCode, imageInfo, isColdCall and params, and exposes the
 * encoder as one shared instance.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ImageDetectionEncoder implements ObjectEncoder<Object> {  
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  private ImageDetectionEncoder() {
  }

  
  
  /**
   * The tags are errorCode 1, imageInfo 2, isColdCall 3 and params 4. These differ from
   * DetectorEventEncoder, where isColdCall is 2 and imageInfo is 3, so the two descriptor sets
   * cannot be swapped.
   */
  private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
  private static final FieldDescriptor IS_COLD_CALL_DESCRIPTOR;
  private static final FieldDescriptor PARAMS_DESCRIPTOR;
  
  /**
   * Assigned before the static block runs. The empty private constructor needs none of the
   * descriptors.
   */
  static final ImageDetectionEncoder INSTANCE = new ImageDetectionEncoder();
  
  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    ERROR_CODE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("imageInfo");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    IMAGE_INFO_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("isColdCall");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    IS_COLD_CALL_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("params");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    PARAMS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
