// Stand-in for ML Kit's on-device translation (com.google.mlkit:translate, not served here): it
// names the language codes the app uses.
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String TAGALOG = "tl";
    public static final String SPANISH = "es";
    public static final String FRENCH = "fr";

    private TranslateLanguage() {
    }
}
