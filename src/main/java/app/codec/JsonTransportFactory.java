package app.codec;

/**
 * Makes the transport that sends event bytes as JSON.
 */
final class JsonTransportFactory implements F0.b_2 {
    private final P.g_2 factory;

    JsonTransportFactory(P.g_2 factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return this.factory.a("FIREBASE_ML_SDK", byte[].class, P.b_2.b("json"), ByteArrayEncoder.INSTANCE);
    }
}
