// Stand-in for a shortened Google name that the app.codec package calls; hands on to firebase-encoders' ObjectEncoder.
package B0;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public interface d_2 extends ObjectEncoder<Object> {
    void a(Object value, Object context) throws IOException;

    @Override
    default void encode(Object value, ObjectEncoderContext context) throws IOException {
        a(value, new e_2(context));
    }
}
