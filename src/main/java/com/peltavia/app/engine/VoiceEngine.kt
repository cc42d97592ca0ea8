package com.peltavia.app.engine

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice

/**
 * The app's speech over Android's [TextToSpeech]: speaks one text at a time with a voice, speed,
 * pitch and intonation, and tells its caller when the text has been spoken.
 */
class VoiceEngine(context: Context) {

    /** The settings the reader last handed over. */
    var activeSpeed = 1.0f
    var pitch = 1.0f
    var activeIntonation = VoiceIntonation.NATURAL
    var currentSentenceIndex = 0
    var preferredVoiceId: String? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val onDoneCallbacks = mutableMapOf<String, () -> Unit>()
    private var utteranceCount = 0

    val tts: TextToSpeech = TextToSpeech(context.applicationContext) { }.apply {
        setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                val callback = synchronized(onDoneCallbacks) { onDoneCallbacks.remove(utteranceId) }
                if (callback != null) mainHandler.post(callback)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                synchronized(onDoneCallbacks) { onDoneCallbacks.remove(utteranceId) }
            }
        })
    }

    /** The voices the system's text-to-speech offers. */
    val systemVoices: List<AndroidVoiceInfo>
        get() = tts.voices.orEmpty().sortedBy { it.name }.map { it.toInfo() }

    fun selectVoice(voice: AndroidVoiceInfo) {
        preferredVoiceId = voice.id
        findVoice(voice.id)?.let { tts.voice = it }
    }

    /**
     * Speaks [text] with the voice of [voiceId] where the system has it; rate and pitch are the
     * chosen values times the intonation's multipliers. [onDone] runs on the main thread once the
     * text has been spoken, not when it is stopped.
     */
    fun speak(
        text: String,
        voiceId: String?,
        speed: Float,
        pitch: Float,
        intonation: VoiceIntonation,
        onDone: (() -> Unit)? = null
    ) {
        findVoice(voiceId ?: preferredVoiceId)?.let { tts.voice = it }
        tts.setSpeechRate(speed * intonation.rateMultiplier)
        tts.setPitch(pitch * intonation.pitchMultiplier)
        val utteranceId = "utterance_${++utteranceCount}"
        synchronized(onDoneCallbacks) {
            onDoneCallbacks.clear()
            if (onDone != null) onDoneCallbacks[utteranceId] = onDone
        }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    fun testVoice(voiceId: String, text: String, speed: Float, pitch: Float, intonation: VoiceIntonation) =
        speak(text, voiceId, speed, pitch, intonation)

    fun stop() {
        synchronized(onDoneCallbacks) { onDoneCallbacks.clear() }
        tts.stop()
    }

    /** The system voice named [voiceId], if the system has it. */
    fun findVoice(voiceId: String?): Voice? =
        if (voiceId == null) null else tts.voices?.firstOrNull { it.name == voiceId }

    private fun Voice.toInfo() = AndroidVoiceInfo(
        id = name,
        name = name,
        locale = locale.toLanguageTag(),
        language = locale.language,
        isNetworkConnectionRequired = isNetworkConnectionRequired,
        latency = latency,
        quality = quality
    )
}
