package app.codec;

import java.lang.annotation.Annotation;

/**
 * Builds the annotation that gives a field descriptor its protobuf field number.
 */
class ProtobufAnnotationBuilder {
    private int tag;

    /** The property a field descriptor carries: its protobuf field number. */
    public @interface Protobuf {
        int tag();
    }

    final ProtobufAnnotationBuilder tag(int tag) {
        this.tag = tag;
        return this;
    }

    final Protobuf build() {
        int fieldTag = this.tag;
        return new Protobuf() {
            @Override
            public int tag() {
                return fieldTag;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Protobuf.class;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof Protobuf && ((Protobuf) other).tag() == fieldTag;
            }

            @Override
            public int hashCode() {
                return (127 * "tag".hashCode()) ^ fieldTag;
            }

            @Override
            public String toString() {
                return "@Protobuf(tag=" + fieldTag + ")";
            }
        };
    }
}
