// Stand-in for a shortened Google name that the app.codec package calls; hands on to firebase-encoders' ObjectEncoderContext.
package B0;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class e_2 {
    private final ObjectEncoderContext context;

    public e_2(ObjectEncoderContext context) {
        this.context = context;
    }

    public e_2 b(c_2 field, Object value) throws IOException {
        context.add(field.descriptor, value);
        return this;
    }
}
