package app.codec;

import android.content.Context;

/**
 * Creates the CCT backend for a transport context on first use.
 */
final class TransportBackendProvider implements F0.b_2 {
    private final F0.b_2 backend;

    TransportBackendProvider(Context context, TransportContext transportContext) {
        this.backend = new z0.v_2(() -> new CctTransportBackend(context, transportContext));
    }

    @Override
    public final Object get() {
        return this.backend.get();
    }
}
