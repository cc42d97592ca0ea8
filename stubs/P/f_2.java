// Stand-in for a shortened Google name that the app.codec package calls; hands on to transport-api's Transport.
package P;

import com.google.android.datatransport.Transport;

public final class f_2 {
    private final Transport<Object> transport;

    f_2(Transport<Object> transport) {
        this.transport = transport;
    }

    public void a(c_2 event) {
        transport.send(event.event);
    }
}
