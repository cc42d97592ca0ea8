// Stand-in for ML Kit's on-device translation (com.google.mlkit:translate, not served here): it
// keeps each "model" as a file in the app's storage, translate_models/<language>.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

final class TranslateModelManager implements RemoteModelManagerInterface<TranslateRemoteModel> {

    private File folder() {
        File folder = new File(MlKitContext.getInstance().getApplicationContext().getFilesDir(), "translate_models");
        folder.mkdirs();
        return folder;
    }

    /**
     * This stub fetches nothing and ignores the download conditions: an empty file named by the
     * language code stands for the model, whereas ML Kit downloads the model data and waits for
     * the given conditions, such as Wi-Fi.
     */
    @Override
    public Task<Void> download(TranslateRemoteModel model, DownloadConditions conditions) {
        try {
            File file = new File(folder(), model.getLanguage());
            if (!file.exists() && !file.createNewFile()) {
                throw new IOException("Could not store model " + model.getLanguage());
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public Task<Void> deleteDownloadedModel(TranslateRemoteModel model) {
        File file = new File(folder(), model.getLanguage());
        if (file.exists() && !file.delete()) {
            return Tasks.forException(new IOException("Could not delete model " + model.getLanguage()));
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Set<TranslateRemoteModel>> getDownloadedModels() {
        Set<TranslateRemoteModel> models = new HashSet<>();
        String[] names = folder().list();
        if (names != null) {
            for (String name : names) {
                models.add(new TranslateRemoteModel.Builder(name).build());
            }
        }
        return Tasks.forResult(models);
    }

    @Override
    public Task<Boolean> isModelDownloaded(TranslateRemoteModel model) {
        return Tasks.forResult(new File(folder(), model.getLanguage()).exists());
    }
}
