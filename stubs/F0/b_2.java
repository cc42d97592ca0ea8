// Stand-in for a shortened Google name that the app.codec package calls; hands on to firebase-components' Provider.
package F0;

import com.google.firebase.inject.Provider;

public interface b_2 extends Provider<Object> {
}
