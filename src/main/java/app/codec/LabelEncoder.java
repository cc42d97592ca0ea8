package app.codec;

final class LabelEncoder implements B0.d_2 {

    /**
     * This instance is created before the descriptors are assigned, which holds only while the
     * constructor reads none of them.
     */
    static final LabelEncoder instance = new LabelEncoder();
    private static final B0.c_2 categoryDescriptor;
    private static final B0.c_2 classificationConfidenceDescriptor;
    private static final B0.c_2 trackingIdDescriptor;
    private static final B0.c_2 labelCountDescriptor;

    static {
        // Each descriptor pairs a name string with the tag set just before it. Tags run 1 to 4 in
        // field order, so change a name and its number together.
        B0.c_2.b_2 categoryBuilder = B0.c_2.a("category");
        FieldTagBuilder categoryTag = new FieldTagBuilder();
        categoryTag.setTag(1);
        categoryDescriptor = categoryBuilder.b(categoryTag.build()).a();
        B0.c_2.b_2 classificationConfidenceBuilder = B0.c_2.a("classificationConfidence");
        FieldTagBuilder classificationConfidenceTag = new FieldTagBuilder();
        classificationConfidenceTag.setTag(2);
        classificationConfidenceDescriptor = classificationConfidenceBuilder.b(classificationConfidenceTag.build()).a();
        B0.c_2.b_2 trackingIdBuilder = B0.c_2.a("trackingId");
        FieldTagBuilder trackingIdTag = new FieldTagBuilder();
        trackingIdTag.setTag(3);
        trackingIdDescriptor = trackingIdBuilder.b(trackingIdTag.build()).a();
        B0.c_2.b_2 labelCountBuilder = B0.c_2.a("labelCount");
        FieldTagBuilder labelCountTag = new FieldTagBuilder();
        labelCountTag.setTag(4);
        labelCountDescriptor = labelCountBuilder.b(labelCountTag.build()).a();
    }

    // Encoding is not supported here; this always throws.
    @Override
    public final void a(Object value, Object output) {
        android.support.v4.media.session.b_2.a(value);
        B0.e_2 context = (B0.e_2) output;
        throw null;
    }

    private LabelEncoder() {
    }
}
