package app.codec;

final class ErrorEncoder implements B0.d_2 {

    /**
     * Created before the descriptors are assigned, so the constructor must not read them.
     */
    static final ErrorEncoder instance = new ErrorEncoder();
    private static final B0.c_2 detectorOptionsDescriptor;
    private static final B0.c_2 errorCodeDescriptor;

    static {
        // Tags 1 and 2 follow field order; keep each name with its number.
        B0.c_2.b_2 detectorOptionsBuilder = B0.c_2.a("detectorOptions");
        FieldTagBuilder detectorOptionsTag = new FieldTagBuilder();
        detectorOptionsTag.setTag(1);
        detectorOptionsDescriptor = detectorOptionsBuilder.b(detectorOptionsTag.build()).a();
        B0.c_2.b_2 errorCodeBuilder = B0.c_2.a("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.setTag(2);
        errorCodeDescriptor = errorCodeBuilder.b(errorCodeTag.build()).a();
    }

    // Encoding is not supported here; this always throws.
    @Override
    public final void a(Object value, Object output) {
        android.support.v4.media.session.b_2.a(value);
        B0.e_2 context = (B0.e_2) output;
        throw null;
    }

    private ErrorEncoder() {
    }
}
