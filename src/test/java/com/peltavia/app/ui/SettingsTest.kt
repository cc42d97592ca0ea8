/*
 * Robolectric tests drive MainActivity's settings screen through the Compose test rule and check
 * each action both on screen and in the state behind it: shared preferences, activity fields, the
 * translation cache table and files under cacheDir and filesDir. The OTA test must store
 * LocalOtaServer's base URL in OtaManager's preferences before the screen makes a check. The VIP
 * tests move the rule's main clock past timed steps, then poll for the activity's flag.
 */
package com.peltavia.app.ui

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.peltavia.app.AppTest
import com.peltavia.app.MainActivity
import com.peltavia.app.data.TranslationCacheEntity
import com.peltavia.app.engine.OtaManager
import com.peltavia.app.stubs.LocalOtaServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private fun openSettings() = clickText("Settings")

    /**
     * Reads the persisted VIP flag, false when it was never written, so the tests see what was
     * saved and not only activity.isVip.
     */
    private fun vipStored() = activity.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE)
        .getBoolean(MainActivity.KEY_VIP, false)

    private fun openVipDialog() {
        openSettings()
        clickText("✨ Upgrade to Premium")
        waitForText("Upgrade to PeltaVia VIP")
    }

    /**
     * Scrolls the last node with a scroll action, which these tests take to be the dialog's list
     * rather than the screen behind it.
     */
    private fun scrollDialogTo(text: String) =
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText(text))

    @Test
    fun otaCheckAndApplyAgainstTheLocalServer() {
        val folder = File(activity.cacheDir, "bundles").apply { mkdirs() }
        val bundle = File(folder, "release.json").apply {
            // versionCode 2 is above the installed build #1 checked below, so the server offers
            // this file, whose text is also the bundle content compared after the download.
            writeText("""{"versionCode": 2, "versionName": "1.1.0", "releaseNotes": "Faster chapters", "isMandatory": false}""")
        }
        val server = LocalOtaServer(folder).start()
        // commit() writes before it returns, so the URL is stored before the first check.
        activity.getSharedPreferences(OtaManager.OTA_PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(OtaManager.KEY_BASE_URL, server.baseUrl).commit()
        try {
            openSettings()
            rule.onNodeWithText("Installed Version: v1.0.0 (Build #1)").assertExists()
            clickText("Check Cloudflare for OTA Updates")
            waitForText("New Version 1.1.0 Available!")
            rule.onNodeWithText("Faster chapters").assertExists()
            clickText("Auto-Sync Hot-Patch Bundle")
            waitForText("Installed Version: v1.1.0 (Build #2)")
            // The downloaded bundle is expected in filesDir as ota_bundle/bundle_v2.json, named by
            // its versionCode, with the same text.
            assertEquals(bundle.readText(), File(activity.filesDir, "ota_bundle/bundle_v2.json").readText())

            // Now installed as build 2, the check finds no bundle above it (2 is not greater than
            // 2), so it reports the latest release.
            clickText("Check Cloudflare for OTA Updates")
            waitForText("\u2713 Your mobile app is running the latest Cloudflare release.")
        } finally {
            server.stop()
        }
        // With the server stopped, nothing answers at the stored URL, so the check fails; only the
        // start of the message is matched.
        clickText("Check Cloudflare for OTA Updates")
        waitForText("OTA check failed", substring = true)
    }

    @Test
    fun signingInShowsTheEmail() {
        openSettings()
        rule.onNodeWithText("Guest Reader").assertExists()
        clickText("\uD83D\uDD11 Sign In / Create Account")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Ana Reyes")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("ana@example.org")
        clickText("Continue")
        waitForText("ana@example.org")
        assertEquals("ana@example.org", activity.userEmail)
    }

    @Test
    fun qrPathNeedsAReferenceOfFiveCharactersAndMakesTheUserVip() {
        openVipDialog()
        scrollDialogTo("Transaction / Ref Number (Required)")
        // Four characters leave the verify button disabled; a fifth, appended below to make 12345,
        // enables it.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("1234")
        scrollDialogTo("Verify Payment & Activate VIP")
        rule.onNodeWithText("Verify Payment & Activate VIP").assertIsNotEnabled()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("5")
        rule.onNodeWithText("Verify Payment & Activate VIP").assertIsEnabled().performClick()
        // Activation is not immediate: right after the click the flag is still false, and 3 s of
        // test clock lets it complete.
        assertFalse(activity.isVip)
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitUntil(10_000) { activity.isVip }
        assertTrue(vipStored())
        waitForText("VIP SUBSCRIBER")
    }

    @Test
    fun gatewayCancelCountsDownAndPayMakesTheUserVip() {
        openVipDialog()
        clickText("Payment Gateway API")
        scrollDialogTo("Cancel")
        rule.onAllNodesWithText("Cancel").onFirst().performClick()
        waitForText("Maya checkout closes in 10s")
        rule.mainClock.advanceTimeBy(600)
        waitForText("Maya checkout closes in 9s")
        rule.mainClock.advanceTimeBy(6_000)
        // After 6.6 s of test clock in all, the test waits until no "Cancel payment?" text remains
        // and expects the user still not VIP; paying afterwards must activate and persist VIP.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Cancel payment?").fetchSemanticsNodes().isEmpty() }
        assertFalse(activity.isVip)
        clickText("Pay with Maya")
        rule.waitUntil(10_000) { activity.isVip }
        assertTrue(vipStored())
    }

    @Test
    fun clearCacheEmptiesTheTranslationCache() {
        val cache = activity.database.translationCacheDao()
        runBlocking { cache.insert(TranslationCacheEntity("k", "d", "c", "en", "tl", "h", "text", "mlkit", "now")) }
        val cached = File(activity.cacheDir, "session.tmp").apply { writeText("x") }
        openSettings()
        scrollTo("Clear Cached Session Results")
        clickText("Clear Cached Session Results")
        waitForText("\u2713 Local session cache cleared successfully!")
        // Polls, idling the UI each time, until the row is gone and the file deleted, as the
        // clearing may finish after the message shows.
        rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { cache.get("k") } == null && !cached.exists() }
        assertNull(runBlocking { cache.get("k") })
    }
}
