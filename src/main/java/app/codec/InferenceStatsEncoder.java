package app.codec;

final class InferenceStatsEncoder implements B0.d_2 {

    /**
     * This instance is created before the descriptors are assigned, which holds only while the
     * constructor reads none of them.
     */
    static final InferenceStatsEncoder instance = new InferenceStatsEncoder();
    private static final B0.c_2 logEventKeyDescriptor;
    private static final B0.c_2 eventCountDescriptor;
    private static final B0.c_2 inferenceDurationStatsDescriptor;

    static {
        // Each descriptor pairs a name string with the tag set just before it. Tags run 1 to 3 in
        // field order, so keep names and numbers together.
        B0.c_2.b_2 logEventKeyBuilder = B0.c_2.a("logEventKey");
        FieldTagBuilder logEventKeyTag = new FieldTagBuilder();
        logEventKeyTag.setTag(1);
        logEventKeyDescriptor = logEventKeyBuilder.b(logEventKeyTag.build()).a();
        B0.c_2.b_2 eventCountBuilder = B0.c_2.a("eventCount");
        FieldTagBuilder eventCountTag = new FieldTagBuilder();
        eventCountTag.setTag(2);
        eventCountDescriptor = eventCountBuilder.b(eventCountTag.build()).a();
        B0.c_2.b_2 inferenceDurationStatsBuilder = B0.c_2.a("inferenceDurationStats");
        FieldTagBuilder inferenceDurationStatsTag = new FieldTagBuilder();
        inferenceDurationStatsTag.setTag(3);
        inferenceDurationStatsDescriptor = inferenceDurationStatsBuilder.b(inferenceDurationStatsTag.build()).a();
    }

    // Encoding is not supported here; this always throws.
    @Override
    public final void a(Object value, Object output) {
        android.support.v4.media.session.b_2.a(value);
        B0.e_2 context = (B0.e_2) output;
        throw null;
    }

    private InferenceStatsEncoder() {
    }
}
