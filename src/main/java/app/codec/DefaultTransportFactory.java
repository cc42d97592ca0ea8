package app.codec;

/**
 * Makes the transport that sends event bytes in the protobuf encoding.
 */
final class DefaultTransportFactory implements F0.b_2 {
    private final P.g_2 factory;

    DefaultTransportFactory(P.g_2 factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return this.factory.a("FIREBASE_ML_SDK", byte[].class, P.b_2.b("proto"), ByteArrayEncoder.INSTANCE);
    }
}
