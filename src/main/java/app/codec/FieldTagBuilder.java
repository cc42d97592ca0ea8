package app.codec;

/**
 * ProtobufAnnotationBuilder under the name some encoders use.
 */
final class FieldTagBuilder extends ProtobufAnnotationBuilder {
    final void setTag(int tag) {
        tag(tag);
    }
}
