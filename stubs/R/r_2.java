// Stand-in for a shortened Google name that the app.codec package calls; hands on to transport-runtime's TransportRuntime.
package R;

import android.content.Context;

import com.google.android.datatransport.cct.a_2;
import com.google.android.datatransport.runtime.TransportRuntime;

public final class r_2 {
    private final TransportRuntime runtime;

    private r_2(TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public static void f(Context context) {
        TransportRuntime.initialize(context);
    }

    public static r_2 c() {
        return new r_2(TransportRuntime.getInstance());
    }

    public P.g_2 g(a_2 destination) {
        return new P.g_2(runtime.newFactory(destination));
    }
}
