// Stand-in for Google's logging server, the "cct" backend of the transport runtime: events that
// reach it are kept in memory on this machine; nothing goes over the network.
package com.peltavia.app.stubs;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalLoggingBackend implements BackendFactory, TransportBackend {
    /** Every event the runtime handed to this backend, in order. */
    public static final List<EventInternal> EVENTS = new CopyOnWriteArrayList<>();

    @Override
    public TransportBackend create(CreationContext creationContext) {
        return this;
    }

    @Override
    public EventInternal decorate(EventInternal event) {
        EVENTS.add(event);
        return event;
    }

    @Override
    public BackendResponse send(BackendRequest request) {
        return BackendResponse.ok(0);
    }
}
