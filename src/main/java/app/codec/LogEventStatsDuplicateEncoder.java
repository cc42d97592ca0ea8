/*
 * Defines three tagged descriptors, logEventKey, eventCount and inferenceDurationStats, plus one
 * shared encoder instance. The names and tags are the same as in LogEventStatsEncoder.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LogEventStatsDuplicateEncoder implements ObjectEncoder<Object> {  
  @Override
  public final void encode(Object value, ObjectEncoderContext context) {
    throw null;
  }

  private LogEventStatsDuplicateEncoder() {
  }

  /**
   * Tags 1, 2 and 3 follow declaration order. Protobuf identifies fields by number, so changing a
   * tag changes what readers see in that field.
   */
  private static final FieldDescriptor LOG_EVENT_KEY_DESCRIPTOR;
  private static final FieldDescriptor EVENT_COUNT_DESCRIPTOR;
  private static final FieldDescriptor INFERENCE_DURATION_STATS_DESCRIPTOR;
  
  /**
   * Created before the static block assigns the descriptors. The empty constructor reads none of
   * them.
   */
  static final LogEventStatsDuplicateEncoder INSTANCE = new LogEventStatsDuplicateEncoder();
  
  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
    ProtobufAnnotationBuilder annotation = new ProtobufAnnotationBuilder();
    annotation.tag(1);
    LOG_EVENT_KEY_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("eventCount");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(2);
    EVENT_COUNT_DESCRIPTOR = builder.withProperty(annotation.build()).build();
    builder = FieldDescriptor.builder("inferenceDurationStats");
    annotation = new ProtobufAnnotationBuilder();
    annotation.tag(3);
    INFERENCE_DURATION_STATS_DESCRIPTOR = builder.withProperty(annotation.build()).build();
  }
}
