package app.codec;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

/**
 * Holds what events of one transport context are recorded with.
 */
final class EventRecorder {
    final Context context;
    final SharedPrefManager sharedPrefManager;
    final TransportBackendProvider backendProvider;
    final String backendName;

    EventRecorder(Context context, SharedPrefManager sharedPrefManager,
            TransportBackendProvider backendProvider, String backendName) {
        this.context = context;
        this.sharedPrefManager = sharedPrefManager;
        this.backendProvider = backendProvider;
        this.backendName = backendName;
    }
}
