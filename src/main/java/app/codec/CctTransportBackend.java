package app.codec;

import android.content.Context;

public final class CctTransportBackend implements TransportBackend {

    /**
     * Not final because it stays null unless the destination lists "json".
     */
    private F0.b_2 jsonTransport;
    private final F0.b_2 defaultTransport;
    private final TransportContext transportContext;

    public CctTransportBackend(Context context, TransportContext transportContext) {
        this.transportContext = transportContext;
        com.google.android.datatransport.cct.a_2 backendFactory = com.google.android.datatransport.cct.a_2.g;

        R.r_2.f(context);
        P.g_2 factory = R.r_2.c().g(backendFactory);

        // The JSON transport is only created when the destination supports JSON.
        if (backendFactory.a().contains(P.b_2.b("json"))) {
            // Wrapped so the transport is obtained through get() when first sent to.
            this.jsonTransport = new z0.v_2(new JsonTransportFactory(factory));
        }

        this.defaultTransport = new z0.v_2(new DefaultTransportFactory(factory));
    }

    static P.c_2 buildRequest(
            TransportContext transportContext, EventInternal event)
    {
      return P.c_2.d(event.toProto(transportContext.getPriority(), false));
    }

    @Override
    public final void send(EventInternal event) {

        F0.b_2 transport;
        // Priority 0 goes to the JSON transport. If that transport was never created, the event is
        // dropped without error.
        if (this.transportContext.getPriority() == 0) {
            transport = this.jsonTransport;
            if (transport == null) {
                return;
            }
        } else {
            transport = this.defaultTransport;
        }
        ((P.f_2) transport.get()).a(buildRequest(this.transportContext, event));
    }
}
