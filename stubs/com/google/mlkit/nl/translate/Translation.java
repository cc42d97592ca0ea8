// Stand-in for ML Kit's on-device translation (com.google.mlkit:translate, not served here): it
// hands out translators.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
