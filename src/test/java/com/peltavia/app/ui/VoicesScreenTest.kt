package com.peltavia.app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollAction
import com.peltavia.app.engine.VoiceEngine
import com.peltavia.app.engine.assertSpokenRateAndPitch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoicesScreenTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun testAndSelectReachTheEngine() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val engine = VoiceEngine(activity)
        activity.setContent { VoicesScreen(engine) }

        val list = rule.onNode(hasScrollAction())
        list.performScrollToNode(hasText("SELECT"))
        rule.onAllNodesWithText("SELECT").onFirst().performClick()
        assertEquals("v_en_natural_2", engine.preferredVoiceId)

        list.performScrollToNode(hasText("DOWNLOAD TO DEVICE"))
        rule.onNodeWithText("DOWNLOAD TO DEVICE").performClick()
        rule.onNodeWithText("DOWNLOADING").assertIsNotEnabled()

        list.performScrollToNode(hasText("🎓 Learner & Educational"))
        rule.onNodeWithText("🎓 Learner & Educational").performClick()
        list.performScrollToNode(hasText("Test"))
        rule.onAllNodesWithText("Test").onFirst().performClick()
        assertEquals(
            "Hello! This is a natural reading sample from PeltaVia using 🎓 Learner & Educational.",
            shadowOf(engine.tts).lastSpokenText
        )
        assertSpokenRateAndPitch(engine.tts, 0.85f, 1.02f)
    }
}
