// Stand-in for a shortened Google name that the app.codec package calls; hands on to transport-api's Transformer.
package P;

import com.google.android.datatransport.Transformer;

public interface e_2 extends Transformer<Object, Object> {
    Object a(Object value);

    @Override
    default Object apply(Object value) {
        return a(value);
    }
}
