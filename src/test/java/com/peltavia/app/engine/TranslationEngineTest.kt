/*
 * Checks TranslationEngine under Robolectric. Blank text and equal languages must come back
 * unchanged, and translation must download a model, which can then be reported, deleted and
 * downloaded again. Each engine call runs through awaitWithMainLooper, which keeps the main looper
 * moving while the call waits for its result.
 */
package com.peltavia.app.engine

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs [block] off the main thread while the main looper, where task listeners run, is idled. */
fun <T> awaitWithMainLooper(block: suspend () -> T): T {
    // The block runs on the IO dispatcher, because this thread must stay free to idle the main
    // looper.
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    val deadline = System.currentTimeMillis() + 10_000
    // Idles the looper every 5 ms until the block completes or 10 seconds pass.
    while (!result.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // getCompleted throws IllegalStateException if the deadline passed before the block finished,
    // and rethrows the block's own exception if it failed.
    @Suppress("OPT_IN_USAGE")
    return result.getCompleted()
}

@RunWith(RobolectricTestRunner::class)
class TranslationEngineTest {

    /**
     * Created lazily, on first use in a test, after the ML Kit context is set up.
     */
    private val engine by lazy {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MlKitContext.initializeIfNeeded(context)
        TranslationEngine(context)
    }

    @Test
    fun blankTextAndEqualLanguagesComeBackUnchanged() {
        assertEquals("  ", awaitWithMainLooper { engine.translateText("  ", "en", "fr") })
        assertEquals("Hello", awaitWithMainLooper { engine.translateText("Hello", "en", "en") })
        assertFalse(awaitWithMainLooper { engine.isModelDownloaded("de") })
    }

    @Test
    fun translateDownloadsModelsWhichCanBeDeleted() {
        // With the default languages, the test expects the text tagged "[tl]" and the tl model to
        // be downloaded as a side effect.
        assertEquals("[tl] Hello there.", awaitWithMainLooper { engine.translateText("Hello there.") })
        assertTrue(awaitWithMainLooper { engine.isModelDownloaded("tl") })
        assertTrue(awaitWithMainLooper { engine.deleteModel("tl") })
        assertFalse(awaitWithMainLooper { engine.isModelDownloaded("tl") })
        assertTrue(awaitWithMainLooper { engine.downloadModel("fr", useWifiOnly = false) })
        assertTrue(awaitWithMainLooper { engine.isModelDownloaded("fr") })
    }
}
