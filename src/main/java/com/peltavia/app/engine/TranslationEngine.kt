package com.peltavia.app.engine

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * English to local language translation engine.
 * Implements on-device translation using Google ML Kit.
 */
class TranslationEngine(private val context: Context) {

    private val modelManager: RemoteModelManager = RemoteModelManager.getInstance()

    /**
     * Translates the given text from one language to another using ML Kit.
     * Returns the text unchanged if it is blank or both languages are the same.
     */
    suspend fun translateText(
        text: String,
        sourceLanguage: String = TranslateLanguage.ENGLISH,
        targetLanguage: String = TranslateLanguage.TAGALOG
    ): String {
        // Blank text or matching languages return the input as is, so no client is created and no
        // model is downloaded.
        if (text.isBlank() || sourceLanguage == targetLanguage) return text

        val options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLanguage)
            .setTargetLanguage(targetLanguage)
            .build()
        // A new client is made on every call and lives only until it is closed below.
        val translator = Translation.getClient(options)

        return try {
            // Download required language models if not present
            translator.downloadModelIfNeeded().await()
            // Perform translation
            translator.translate(text).await()
        } finally {
            // Closing in finally releases the translator even when the model download or
            // translation throws or the coroutine is cancelled.
            translator.close()
        }
    }

    /**
     * Checks if a specific language model is downloaded.
     */
    suspend fun isModelDownloaded(language: String): Boolean {
        return try {
            // Any failure while listing models is reported as false, the same as a missing model.
            val models = modelManager.getDownloadedModels(TranslateRemoteModel::class.java).await()
            models.any { it.language == language }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Downloads a specific language translation model.
     */
    suspend fun downloadModel(language: String, useWifiOnly: Boolean = true): Boolean {
        val model = TranslateRemoteModel.Builder(language).build()
        // With Wi-Fi required, the download task does not complete until Wi-Fi is available.
        val conditions = if (useWifiOnly) {
            DownloadConditions.Builder().requireWifi().build()
        } else {
            DownloadConditions.Builder().build()
        }

        return try {
            modelManager.download(model, conditions).await()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Deletes a specific language translation model.
     */
    suspend fun deleteModel(language: String): Boolean {
        val model = TranslateRemoteModel.Builder(language).build()
        return try {
            modelManager.deleteDownloadedModel(model).await()
            true
        } catch (e: Exception) {
            false
        }
    }
}

/**
 * Extension function to convert ML Kit Google Tasks to standard Coroutines
 */
suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { result ->
        if (cont.isActive) {
            // Listeners may still fire after the coroutine is cancelled, and resuming a cancelled
            // continuation is not allowed, so each resume is guarded by isActive.
            cont.resume(result)
        }
    }
    addOnFailureListener { exception ->
        if (cont.isActive) {
            cont.resumeWithException(exception)
        }
    }
}
