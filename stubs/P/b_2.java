// Stand-in for a shortened Google name that the app.codec package calls; hands on to transport-api's Encoding.
package P;

import com.google.android.datatransport.Encoding;

public final class b_2 {
    private b_2() {
    }

    public static Encoding b(String name) {
        return Encoding.of(name);
    }
}
