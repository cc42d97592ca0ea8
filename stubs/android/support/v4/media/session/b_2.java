// Stand-in for a shortened Google helper that the app.codec encoders call on the value before
// they write it; the value needs no preparation here.
package android.support.v4.media.session;

public final class b_2 {
    private b_2() {
    }

    public static void a(Object value) {
    }
}
