package app.codec;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

/**
 * Makes the transport that sends event bytes in the protobuf encoding.
 */
final class DefaultTransportFactory implements Provider<Transport<byte[]>> {
    private final TransportFactory factory;

    DefaultTransportFactory(TransportFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Transport<byte[]> get() {
        return this.factory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), ByteArrayEncoder.INSTANCE);
    }
}
