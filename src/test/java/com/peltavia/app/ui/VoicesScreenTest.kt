/*
 * A Robolectric test checks that taps on the Voices screen reach the activity's voice engine:
 * selecting a voice sets preferredVoiceId, a download button turns into a disabled DOWNLOADING
 * one, and a profile's Test button speaks a sample read back through Robolectric's TextToSpeech
 * shadow.
 */
package com.peltavia.app.ui

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.peltavia.app.AppTest
import com.peltavia.app.engine.assertSpokenRateAndPitch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoicesScreenTest : AppTest() {

    @Test
    fun testAndSelectReachTheEngine() {
        val engine = activity.voiceEngine
        clickText("Voices")

        scrollTo("SELECT")
        // The first SELECT belongs to the Natural Echo card, whose id and SELECTED label are
        // checked next.
        rule.onAllNodesWithText("SELECT").onFirst().performClick()
        assertEquals("v_en_natural_2", engine.preferredVoiceId)
        rule.onNode(hasText("SELECTED") and hasAnyAncestor(hasText("Natural Echo (English US)"))).assertExists()
        scrollTo("Neural Sol (Spanish)")
        rule.onAllNodesWithText("Neural Sol (Spanish)").onFirst().performClick()
        assertEquals("v_es_neural_1", engine.preferredVoiceId)

        scrollTo("DOWNLOAD TO DEVICE")
        clickText("DOWNLOAD TO DEVICE")
        rule.onNodeWithText("DOWNLOADING").assertIsNotEnabled()

        scrollTo("🎓 Learner & Educational")
        // Choosing the Learner & Educational profile also switches the preferred voice to
        // v_en_neural_1, and its Test sample is expected at rate 0.85 and pitch 1.02.
        clickText("🎓 Learner & Educational")
        scrollTo("Test")
        rule.onAllNodesWithText("Test").onFirst().performClick()
        assertEquals(
            "Hello! This is a natural reading sample from PeltaVia using 🎓 Learner & Educational.",
            shadowOf(engine.tts).lastSpokenText
        )
        assertEquals("v_en_neural_1", engine.preferredVoiceId)
        assertSpokenRateAndPitch(engine.tts, 0.85f, 1.02f)
    }
}
