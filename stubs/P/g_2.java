// Stand-in for a shortened Google name that the app.codec package calls; hands on to transport-api's TransportFactory.
package P;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportFactory;

public final class g_2 {
    private final TransportFactory factory;

    public g_2(TransportFactory factory) {
        this.factory = factory;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public f_2 a(String name, Class type, Encoding encoding, e_2 transformer) {
        return new f_2(factory.getTransport(name, type, encoding, (Transformer) transformer));
    }
}
