// Stand-in for ML Kit's on-device translation (com.google.mlkit:translate, not served here): it
// makes its model manager known to ML Kit's RemoteModelManager through the component registry,
// as ML Kit's own components do (registered in the app's manifest).
package com.google.mlkit.nl.translate;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration;

import java.util.Collections;
import java.util.List;

public final class TranslateRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.intoSet(
                new RemoteModelManagerRegistration(TranslateRemoteModel.class, TranslateModelManager::new),
                RemoteModelManagerRegistration.class));
    }
}
