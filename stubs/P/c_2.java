// Stand-in for a shortened Google name that the app.codec package calls; hands on to transport-api's Event.
package P;

import com.google.android.datatransport.Event;

public final class c_2 {
    final Event<Object> event;

    private c_2(Event<Object> event) {
        this.event = event;
    }

    public static c_2 d(Object payload) {
        return new c_2(Event.ofData(payload));
    }
}
