package com.peltavia.app.engine

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** Asserts the rate and pitch that the next utterance of [tts] is spoken with (kept in hundredths). */
fun assertSpokenRateAndPitch(tts: TextToSpeech, rate: Float, pitch: Float) {
    val params = TextToSpeech::class.java.getDeclaredField("mParams").apply { isAccessible = true }.get(tts) as Bundle
    assertEquals(rate, params.getInt("rate") / 100f, 0.011f)
    assertEquals(pitch, params.getInt("pitch") / 100f, 0.011f)
}

@RunWith(RobolectricTestRunner::class)
class VoiceEngineTest {

    private val engine = VoiceEngine(ApplicationProvider.getApplicationContext<Context>())
    private val shadow get() = shadowOf(engine.tts)

    @Test
    fun testVoiceSpeaksTheSampleWithTheIntonationApplied() {
        engine.testVoice("any", "Hello sample", 1.0f, 1.0f, VoiceIntonation.LEARNER)
        assertEquals("Hello sample", shadow.lastSpokenText)
        assertSpokenRateAndPitch(engine.tts, 0.85f, 1.02f)
        engine.testVoice("any", "Faster", 2.0f, 1.0f, VoiceIntonation.DYNAMIC)
        assertSpokenRateAndPitch(engine.tts, 2.16f, 1.06f)
    }

    @Test
    fun selectedSystemVoiceIsTheOneSpokenWith() {
        ShadowTextToSpeech.addVoice(Voice("fr-fr-voice", Locale.FRANCE, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, emptySet()))
        val voice = engine.systemVoices.single { it.id == "fr-fr-voice" }
        assertEquals("fr", voice.language)
        engine.selectVoice(voice)
        engine.speak("Bonjour", null, 1f, 1f, VoiceIntonation.NATURAL)
        assertEquals("fr-fr-voice", shadow.currentVoice.name)
        assertEquals("fr-fr-voice", engine.preferredVoiceId)
    }

    @Test
    fun doneRunsWhenSpokenAndNotAfterStop() {
        var done = 0
        engine.speak("One.", null, 1f, 1f, VoiceIntonation.NATURAL) { done++ }
        shadow.utteranceProgressListener.onDone("utterance_1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)

        engine.speak("Two.", null, 1f, 1f, VoiceIntonation.NATURAL) { done++ }
        engine.stop()
        shadow.utteranceProgressListener.onDone("utterance_2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
        assertTrue(shadow.isStopped)
    }
}
