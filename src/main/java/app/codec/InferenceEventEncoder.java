package app.codec;

final class InferenceEventEncoder implements B0.d_2 {

    /**
     * This instance is created before the descriptors are assigned, which holds only while the
     * constructor reads none of them.
     */
    static final InferenceEventEncoder instance = new InferenceEventEncoder();
    private static final B0.c_2 inferenceCommonLogEventDescriptor;
    private static final B0.c_2 optionsDescriptor;
    private static final B0.c_2 imageInfoDescriptor;

    static {
        // Each descriptor pairs a name string with the tag set beside it. Tags run 1 to 3, so keep
        // each name with its number.
        B0.c_2.b_2 inferenceCommonLogEventBuilder = B0.c_2.a("inferenceCommonLogEvent");
        FieldTagBuilder inferenceCommonLogEventTag = new FieldTagBuilder();
        inferenceCommonLogEventTag.setTag(1);
        inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.b(inferenceCommonLogEventTag.build()).a();
        B0.c_2.b_2 optionsBuilder = B0.c_2.a("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.setTag(2);
        optionsDescriptor = optionsBuilder.b(optionsTag.build()).a();
        B0.c_2.b_2 imageInfoBuilder = B0.c_2.a("imageInfo");
        FieldTagBuilder imageInfoTag = new FieldTagBuilder();
        imageInfoTag.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.b(imageInfoTag.build()).a();
    }

    // Encoding is not supported here; this always throws.
    @Override
    public final void a(Object value, Object output) {
        android.support.v4.media.session.b_2.a(value);
        B0.e_2 context = (B0.e_2) output;
        throw null;
    }

    private InferenceEventEncoder() {
    }
}
