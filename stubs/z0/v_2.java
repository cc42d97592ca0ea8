// Stand-in for a shortened Google name that the app.codec package calls; hands on to firebase-components' Lazy.
package z0;

import com.google.firebase.components.Lazy;

public final class v_2 implements F0.b_2 {
    private final Lazy<Object> lazy;

    public v_2(F0.b_2 provider) {
        this.lazy = new Lazy<>(provider);
    }

    @Override
    public Object get() {
        return lazy.get();
    }
}
