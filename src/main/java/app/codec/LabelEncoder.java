/*
 * Provides one shared ObjectEncoder instance along with four field descriptors: category,
 * classificationConfidence, trackingId and labelCount, tagged 1 to 4. The static initializer
 * builds all four once, at class load. For each field it starts a FieldDescriptor builder with the
 * field name, attaches a tag property built by FieldTagBuilder, and builds the descriptor.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LabelEncoder implements ObjectEncoder<Object> {

    /**
     * Only instance, because the constructor is private; every caller shares this object.
     */
    static final LabelEncoder instance = new LabelEncoder();
    private static final FieldDescriptor categoryDescriptor;
    private static final FieldDescriptor classificationConfidenceDescriptor;
    private static final FieldDescriptor trackingIdDescriptor;
    private static final FieldDescriptor labelCountDescriptor;

    static {
        // Tags are numbered 1 to 4 in declaration order, one per field, so no two fields share a
        // number.
        FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
        FieldTagBuilder categoryTag = new FieldTagBuilder();
        categoryTag.setTag(1);
        categoryDescriptor = categoryBuilder.withProperty(categoryTag.build()).build();
        FieldDescriptor.Builder classificationConfidenceBuilder = FieldDescriptor.builder("classificationConfidence");
        FieldTagBuilder classificationConfidenceTag = new FieldTagBuilder();
        classificationConfidenceTag.setTag(2);
        classificationConfidenceDescriptor = classificationConfidenceBuilder.withProperty(classificationConfidenceTag.build()).build();
        FieldDescriptor.Builder trackingIdBuilder = FieldDescriptor.builder("trackingId");
        FieldTagBuilder trackingIdTag = new FieldTagBuilder();
        trackingIdTag.setTag(3);
        trackingIdDescriptor = trackingIdBuilder.withProperty(trackingIdTag.build()).build();
        FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
        FieldTagBuilder labelCountTag = new FieldTagBuilder();
        labelCountTag.setTag(4);
        labelCountDescriptor = labelCountBuilder.withProperty(labelCountTag.build()).build();
    }

    // Encoding is not supported here; this always throws.
    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw null;
    }

    private LabelEncoder() {
    }
}
