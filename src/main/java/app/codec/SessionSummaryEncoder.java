/*
 * Encodes an InferenceStats value as five protobuf-tagged fields through the Firebase encoders
 * context. The static block builds the descriptors with tags 1 to 5. encode adds one getter result
 * under each descriptor in tag order. The descriptor names are what label the output, so for
 * example getLatencyStats is written under handledErrors.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class SessionSummaryEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object value, ObjectEncoderContext context) throws IOException {
    // Any value that is not an InferenceStats fails this cast with a ClassCastException.
    InferenceStats sessionSummary = (InferenceStats) value;
    // Each add writes one field, and an IOException from the context propagates to the caller. For
    // example, getDurationMillis goes under durationMs with tag 1, and getCount goes under
    // httpResponseCode with tag 5.
    context.add(DURATION_MS_DESCRIPTOR, sessionSummary.getDurationMillis());
    context.add(HANDLED_ERRORS_DESCRIPTOR, sessionSummary.getLatencyStats());
    context.add(PARTIALLY_HANDLED_ERRORS_DESCRIPTOR, sessionSummary.getSizeStats());
    context.add(UNHANDLED_ERRORS_DESCRIPTOR, sessionSummary.getConfidenceStats());
    context.add(HTTP_RESPONSE_CODE_DESCRIPTOR, sessionSummary.getCount());
  }

  private SessionSummaryEncoder() {}

  private static final FieldDescriptor DURATION_MS_DESCRIPTOR;
  private static final FieldDescriptor HANDLED_ERRORS_DESCRIPTOR;
  private static final FieldDescriptor PARTIALLY_HANDLED_ERRORS_DESCRIPTOR;
  private static final FieldDescriptor UNHANDLED_ERRORS_DESCRIPTOR;
  private static final FieldDescriptor HTTP_RESPONSE_CODE_DESCRIPTOR;
  
  /**
   * Created before the static block assigns the descriptors. encode reads the descriptors only
   * when it is called, which is after class initialization has finished.
   */
  static final SessionSummaryEncoder INSTANCE = new SessionSummaryEncoder();
  
  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    DURATION_MS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("handledErrors");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    HANDLED_ERRORS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("partiallyHandledErrors");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    PARTIALLY_HANDLED_ERRORS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("unhandledErrors");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(4);
    UNHANDLED_ERRORS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("httpResponseCode");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(5);
    HTTP_RESPONSE_CODE_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
