/*
 * Builds an EventRecorder for each transport context key requested from the lazy map. It wires in
 * the ML Kit application context, the shared preference manager and a backend provider made for
 * that key.
 */
package app.codec;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

final class EventEncoderInstanceMap extends LazyInstanceMap {
  EventEncoderInstanceMap(PlaceholderModelJ owner) {
  }
  
  @Override
  protected final Object create(Object key) {
    // The key must be a TransportContext. Any other type fails this cast with a
    // ClassCastException.
    TransportContext transportContext = (TransportContext) key;
    MlKitContext mlKitContext = MlKitContext.getInstance();
    Context applicationContext = MlKitContext.getInstance().getApplicationContext();
    TransportBackendProvider backendProvider = new TransportBackendProvider(applicationContext, transportContext);
    String backendName = transportContext.getBackendName();
    return new EventRecorder(mlKitContext.getApplicationContext(), mlKitContext.get(SharedPrefManager.class), backendProvider, backendName);
  }
}
