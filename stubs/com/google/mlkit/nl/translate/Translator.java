// Stand-in for ML Kit's on-device translation (com.google.mlkit:translate, not served here): it
// cannot translate, so it returns the text marked with the target language code, e.g. "[tl] Hello".
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import java.io.Closeable;

public final class Translator implements Closeable {
    private final TranslatorOptions options;
    private boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    /** Downloads the source and target language models that are not on the device yet. */
    public Task<Void> downloadModelIfNeeded() {
        RemoteModelManager manager = RemoteModelManager.getInstance();
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        return Tasks.whenAll(
                manager.download(new TranslateRemoteModel.Builder(options.sourceLanguage).build(), conditions),
                manager.download(new TranslateRemoteModel.Builder(options.targetLanguage).build(), conditions));
    }

    public Task<String> translate(String text) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("Translator has been closed"));
        }
        return Tasks.forResult("[" + options.targetLanguage + "] " + text);
    }

    @Override
    public void close() {
        closed = true;
    }
}
