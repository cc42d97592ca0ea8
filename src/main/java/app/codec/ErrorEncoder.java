/*
 * Provides one shared ObjectEncoder instance along with two field descriptors, detectorOptions
 * with tag 1 and errorCode with tag 2. The static initializer builds both descriptors once, at
 * class load. Each is made by naming a FieldDescriptor builder, attaching a tag property built by
 * FieldTagBuilder, and building the descriptor.
 */
package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ErrorEncoder implements ObjectEncoder<Object> {

    /**
     * Only instance, because the constructor is private; every caller shares this object.
     */
    static final ErrorEncoder instance = new ErrorEncoder();
    private static final FieldDescriptor detectorOptionsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    static {
        // Each field gets its own tag number, taken in declaration order, with no number used
        // twice.
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        FieldTagBuilder detectorOptionsTag = new FieldTagBuilder();
        detectorOptionsTag.setTag(1);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.setTag(2);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    // Encoding is not supported here; this always throws.
    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw null;
    }

    private ErrorEncoder() {
    }
}
