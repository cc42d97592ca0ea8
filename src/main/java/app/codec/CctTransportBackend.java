/*
 * Sends encoded events through the Android data transport runtime to the CCT destination. It
 * chooses between two transports by the priority of the transport context. The constructor
 * initializes the runtime and gets a factory, and it wraps each transport in Lazy so the transport
 * is created only on its first get. send turns the event into bytes with buildRequest and hands
 * them to the chosen transport.
 */
package app.codec;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

public final class CctTransportBackend implements TransportBackend {

    /**
     * Stays null when the destination does not list JSON among its encodings. In that case send
     * drops every event.
     */
    private Provider<Transport<byte[]>> jsonTransport;
    private final Provider<Transport<byte[]>> defaultTransport;
    private final TransportContext transportContext;

    public CctTransportBackend(Context context, TransportContext transportContext) {
        this.transportContext = transportContext;
        CCTDestination destination = CCTDestination.INSTANCE;

        // The runtime must be initialized before getInstance is called, or getInstance fails.
        TransportRuntime.initialize(context);
        TransportFactory factory = TransportRuntime.getInstance().newFactory(destination);

        // The JSON transport is only created when the destination supports JSON.
        if (destination.getSupportedEncodings().contains(Encoding.of("json"))) {
            this.jsonTransport = new Lazy<>(new JsonTransportFactory(factory));
        }

        this.defaultTransport = new Lazy<>(new DefaultTransportFactory(factory));
    }

    static Event<byte[]> buildRequest(
            TransportContext transportContext, EventInternal event)
    {
      // Passes the context's priority and false to toProto, and wraps the returned bytes as the
      // event's data.
      return Event.ofData(event.toProto(transportContext.getPriority(), false));
    }

    @Override
    public final void send(EventInternal event) {

        Provider<Transport<byte[]>> transport;
        // Priority 0 selects the JSON transport. For example, priority 0 with no JSON support
        // returns without sending, and a priority such as 1 uses the default transport.
        if (this.transportContext.getPriority() == 0) {
            transport = this.jsonTransport;
            if (transport == null) {
                return;
            }
        } else {
            transport = this.defaultTransport;
        }
        transport.get().send(buildRequest(this.transportContext, event));
    }
}
