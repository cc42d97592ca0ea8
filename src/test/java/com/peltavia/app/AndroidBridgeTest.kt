/*
 * Drives the bridge object the activity registers on its WebView under the name "Android", and
 * checks each call's effect through Robolectric shadows. It covers speech calls against the shadow
 * text-to-speech engine, voice listing as JSON, the playback service's notification, an update
 * download handed to the package installer, and a few client facts. Every bridge call is followed
 * by idle() before asserting, so any work the call queued on the main thread has run. The tests
 * share only the activity that the inherited compose rule starts for each test.
 */
package com.peltavia.app

import android.app.Notification
import android.content.Intent
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import com.peltavia.app.engine.assertSpokenRateAndPitch
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AndroidBridgeTest : AppTest() {

    /**
     * Read through a getter on every access, so each test gets the interface object registered on
     * its own activity's WebView.
     */
    private val bridge get() = shadowOf(activity.webView).getJavascriptInterface("Android") as AndroidBridge
    private val tts get() = activity.voiceEngine.tts

    /**
     * Waits until the compose rule reports idle, which also drains work queued on the main thread.
     */
    private fun idle() = rule.waitForIdle()

    @Test
    fun everySpeakOverloadReachesTheSpeechEngine() {
        // Registers a voice with the shadow engine, so the overloads naming "fr-voice" find a
        // system voice to select.
        ShadowTextToSpeech.addVoice(Voice("fr-voice", Locale.FRANCE, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, emptySet()))
        val utterances = mutableListOf<String>()
        // Replaces the engine's progress listener with one that records utterance ids as speech
        // starts; as a result, VoiceEngine's own onDone callbacks do not run in this test.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) { utterances += utteranceId!! }
            override fun onDone(utteranceId: String?) {}
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {}
        })

        // The one-argument overload is expected to speak at rate and pitch 1.0 in the US locale.
        bridge.speak("Plain")
        idle()
        assertEquals("Plain", shadowOf(tts).lastSpokenText)
        assertSpokenRateAndPitch(tts, 1.0f, 1.0f)
        assertEquals(Locale.US, shadowOf(tts).currentLanguage)

        // The Double and Float overloads must reach the engine with the same rate and pitch, here
        // 1.5 and 0.8.
        bridge.speak("Double", 1.5, 0.8, "u-double")
        idle()
        assertSpokenRateAndPitch(tts, 1.5f, 0.8f)
        bridge.speak("Float", 1.5f, 0.8f, "u-float")
        idle()
        assertSpokenRateAndPitch(tts, 1.5f, 0.8f)

        // The overloads that take a language tag and a voice name switch the engine's language to
        // French and select the registered voice.
        bridge.speak("Bonjour", 1.25, 1.1, "u-fr-double", "fr-FR", "fr-voice")
        idle()
        assertEquals(Locale.FRANCE, shadowOf(tts).currentLanguage)
        assertEquals("fr-voice", shadowOf(tts).currentVoice.name)
        bridge.speak("Salut", 0.75f, 1.2f, "u-fr-float", "fr-FR", "fr-voice")
        idle()
        assertSpokenRateAndPitch(tts, 0.75f, 1.2f)

        assertEquals(listOf("Plain", "Double", "Float", "Bonjour", "Salut"), shadowOf(tts).spokenTextList)
        // The first recorded id belongs to the one-argument call, which passes no id of its own.
        // It is dropped, so only the four ids the test chose are compared, in call order.
        assertEquals(listOf("u-double", "u-float", "u-fr-double", "u-fr-float"), utterances.drop(1))

        bridge.stopSpeech()
        idle()
        assertTrue(shadowOf(tts).isStopped)
    }

    @Test
    fun nativeVoicesAreListedAsJson() {
        ShadowTextToSpeech.addVoice(Voice("en-voice", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_HIGH, true, emptySet()))
        // single fails if the id is missing or listed twice; any other voices the shadow engine
        // holds are ignored.
        val voices = JSONArray(bridge.getNativeVoices())
        val voice = (0 until voices.length()).map { voices.getJSONObject(it) }.single { it.getString("id") == "en-voice" }
        assertEquals("en-US", voice.getString("locale"))
        assertEquals("en", voice.getString("language"))
        // Each JSON field mirrors the registered voice: the locale as a language tag, its language
        // code, the network flag set to true above, and the quality constant.
        assertTrue(voice.getBoolean("isNetworkConnectionRequired"))
        assertEquals(Voice.QUALITY_NORMAL, voice.getInt("quality"))
    }

    @Test
    fun playbackServiceShowsTitleChapterAndPlayingState() {
        // Builds the service from the intent the bridge started, runs create and one start
        // command, and returns the notification it last put in the foreground. nextStartedService
        // hands out each intent only once, so each call sees the newest one.
        fun notificationOf(intent: Intent): Notification {
            val service = Robolectric.buildService(PlaybackService::class.java, intent).create().startCommand(0, 1).get()
            return shadowOf(service).lastForegroundNotification
        }
        val app = shadowOf(activity.application)

        bridge.startPlaybackService("Reader Book", "Chapter 1")
        idle()
        val started = notificationOf(app.nextStartedService)
        assertEquals("Reader Book", started.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Chapter 1", started.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Playing", started.extras.getString(Notification.EXTRA_SUB_TEXT))

        // Passing false for playing is expected to change the sub-text from "Playing" to "Paused".
        bridge.updatePlaybackService("Reader Book", "Chapter 2", false)
        idle()
        val updated = notificationOf(app.nextStartedService)
        assertEquals("Chapter 2", updated.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Paused", updated.extras.getString(Notification.EXTRA_SUB_TEXT))

        bridge.stopPlaybackService()
        idle()
        assertEquals(PlaybackService::class.java.name, app.nextStoppedService.component!!.className)
    }

    @Test
    fun downloadedApkIsHandedToTheInstaller() {
        val apk = ByteArray(4096) { (it % 251).toByte() }
        // Serves the bytes from a loopback server on a port the system picks (0), with the exact
        // content length.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/app.apk") { exchange ->
                exchange.sendResponseHeaders(200, apk.size.toLong())
                exchange.responseBody.use { it.write(apk) }
            }
            start()
        }
        try {
            bridge.downloadAndInstallUpdate("http://127.0.0.1:${server.address.port}/app.apk")
            var install: Intent? = null
            // Polls up to 10 seconds for the installer activity rather than expecting it right
            // after the call. The lambda stores the intent it takes, since nextStartedActivity
            // hands each one out only once.
            rule.waitUntil(10_000) { install = shadowOf(activity).nextStartedActivity; install != null }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The installer must get a content URI from the app's file provider, not a file path,
            // with read permission granted.
            assertEquals("content://com.peltavia.app.fileprovider/updates/update.apk", install!!.data.toString())
            assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            // The saved copy must equal the served bytes exactly.
            assertArrayEquals(apk, File(activity.filesDir, "updates/update.apk").readBytes())
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun toastMinimizeAndClientFacts() {
        bridge.showToast("Saved for later")
        idle()
        assertEquals("Saved for later", ShadowToast.getTextOfLatestToast())
        bridge.minimizeApp()
        idle()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertTrue(bridge.isMobileClient())
        // The version code and name are compared with fixed values, so this check has to change
        // whenever the app reports a new version.
        assertEquals(19, bridge.getAppVersionCode())
        assertEquals("1.4.1", bridge.getAppVersionName())
    }
}
