/*
 * Provides one shared ObjectEncoder instance along with three field descriptors: logEventKey with
 * tag 1, eventCount with tag 2 and inferenceDurationStats with tag 3. The static initializer
 * builds all three once, at class load. For each field it starts a FieldDescriptor builder with
 * the field name, attaches a tag property built by FieldTagBuilder, and builds the descriptor.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceStatsEncoder implements ObjectEncoder<Object> {

    /**
     * Only instance, because the constructor is private; every caller shares this object.
     */
    static final InferenceStatsEncoder instance = new InferenceStatsEncoder();
    private static final FieldDescriptor logEventKeyDescriptor;
    private static final FieldDescriptor eventCountDescriptor;
    private static final FieldDescriptor inferenceDurationStatsDescriptor;

    static {
        // Tags are numbered 1 to 3 in declaration order, one per field, so no two fields share a
        // number.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        FieldTagBuilder logEventKeyTag = new FieldTagBuilder();
        logEventKeyTag.setTag(1);
        logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        FieldTagBuilder eventCountTag = new FieldTagBuilder();
        eventCountTag.setTag(2);
        eventCountDescriptor = eventCountBuilder.withProperty(eventCountTag.build()).build();
        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
        FieldTagBuilder inferenceDurationStatsTag = new FieldTagBuilder();
        inferenceDurationStatsTag.setTag(3);
        inferenceDurationStatsDescriptor = inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTag.build()).build();
    }

    // Encoding is not supported here; this always throws.
    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw null;
    }

    private InferenceStatsEncoder() {
    }
}
