/*
 * Runs the whole app through MainActivity under Robolectric and drives it by visible text. AppTest
 * gives every such test a compose rule that starts the activity, plus helpers to click, scroll and
 * wait for text. Its importThroughPicker answers the system file picker with a test PDF and waits
 * until the activity lists the document. MainActivityTest uses these to move between screens, to
 * import, search and delete documents, and to check the VIP card and the error shown for a file
 * that is not a PDF.
 */
package com.peltavia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Helpers shared by the tests that run the whole app through MainActivity, on a tall screen (only the height is set: a wider one makes Robolectric loop on text fields in dialogs). */
@Config(qualifiers = "h891dp")
abstract class AppTest {
    /**
     * JUnit must reach the rule through a public getter, hence the get: target.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    val activity: MainActivity get() = rule.activity

    fun clickText(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * onNode fails unless exactly one node can scroll, so this assumes the screen has a single
     * scrolling container.
     */
    fun scrollTo(text: String) = rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    /**
     * Polls for up to 10 seconds; with substring set, any text containing the given string also
     * matches.
     */
    fun waitForText(text: String, substring: Boolean = false) = rule.waitUntil(10_000) {
        rule.onAllNodesWithTextCount(text, substring) > 0
    }

    /**
     * Counts matches without asserting, so polling can go on while none exist yet.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String, substring: Boolean) =
        onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().size

    /** Imports a PDF the way a user does: Library, the import button, then the picked file. */
    fun importThroughPicker(name: String, pages: List<List<String>>, title: String? = null) {
        val file = TestPdfs.write(activity, name, pages, title)
        rule.onNodeWithText("Library").performClick()
        rule.onNodeWithText("➕").performClick()
        // Takes the picker request that the import button started; receiveResult then answers it
        // with the file's URI, as if the user had picked it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The imported document is found by a filePath equal to the given file name, and the
        // import may take up to 15 seconds.
        rule.waitUntil(15_000) { activity.documents.any { it.filePath == name } }
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    @Test
    fun startsOnHomeAndReachesLibraryAndVoices() {
        rule.onNodeWithText("100% On-Device Neural Audio").assertIsDisplayed()
        clickText("Document Library")
        rule.onNodeWithText("My Document Library").assertIsDisplayed()
        clickText("Home")
        clickText("Voices & Tone")
        rule.onNodeWithText("Local AI Voices & Tone").assertIsDisplayed()
    }

    @Test
    fun importedPdfIsListedSearchedAndDeleted() {
        // The two PDFs differ in their first line, which becomes each document's title.
        importThroughPicker("first.pdf", listOf(listOf("Moon Harvest Stories") + TestPdfs.body(1)))
        importThroughPicker("second.pdf", listOf(listOf("Ocean Voyage Notes") + TestPdfs.body(1)))
        scrollTo("Moon Harvest Stories")
        scrollTo("My Document Library")
        // After two imports, the library's header is expected to count both.
        rule.onNodeWithText("2 documents stored privately on device").assertIsDisplayed()

        // hasSetTextAction must match only one node, the library's search field.
        rule.onNode(hasSetTextAction()).performTextInput("ocean")
        scrollTo("Ocean Voyage Notes")
        assertEquals(0, rule.onAllNodes(hasText("Moon Harvest Stories")).fetchSemanticsNodes().size)
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("no such title")
        // With a query that matches nothing, the library is expected to show its import button,
        // which opens the same document picker.
        scrollTo("Import PDF File")
        clickText("Import PDF File")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Searching "moon" leaves one document, so the only Delete button belongs to it; clicking
        // it must leave just the other title.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("moon")
        scrollTo("Delete")
        clickText("Delete")
        rule.waitUntil(10_000) { activity.documents.map { it.title } == listOf("Ocean Voyage Notes") }
    }

    @Test
    fun nonVipSeesTheVipCardAndAParseErrorIsShown() {
        clickText("Library")
        rule.onNodeWithText("PeltaVia VIP").assertIsDisplayed()
        rule.onNodeWithText("Upgrade to VIP").assertIsDisplayed()

        // A text file with a .pdf name, so the import reaches the parser's header check.
        val notPdf = java.io.File(activity.cacheDir, "notes.pdf").apply { writeText("plain text") }
        rule.onNodeWithText("➕").performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notPdf)))
        waitForText("Import failed")
        // The error's wording is matched as a substring, the part that names the missing header.
        rule.onNodeWithText("missing %PDF- header", substring = true).assertIsDisplayed()
    }
}
