package app.codec;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

/**
 * Creates the CCT backend for a transport context on first use.
 */
final class TransportBackendProvider implements Provider<TransportBackend> {
    private final Provider<TransportBackend> backend;

    TransportBackendProvider(Context context, TransportContext transportContext) {
        this.backend = new Lazy<>(() -> new CctTransportBackend(context, transportContext));
    }

    @Override
    public final TransportBackend get() {
        return this.backend.get();
    }
}
