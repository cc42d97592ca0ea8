// Stand-in for a shortened Google name that the app.codec package calls; hands on to firebase-encoders' FieldDescriptor.
package B0;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

public final class c_2 {
    public final FieldDescriptor descriptor;

    private c_2(FieldDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static b_2 a(String name) {
        return new b_2(FieldDescriptor.builder(name));
    }

    public static final class b_2 {
        private final FieldDescriptor.Builder builder;

        b_2(FieldDescriptor.Builder builder) {
            this.builder = builder;
        }

        public b_2 b(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public c_2 a() {
            return new c_2(builder.build());
        }
    }
}
