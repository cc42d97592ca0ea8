/*
 * Checks that BackHandler consumes a system back press only while it is enabled. Each run builds a
 * fresh Robolectric activity and composes a BackHandler that counts its calls. It then lets the
 * main looper run so the composition registers its callback, presses back through the activity's
 * dispatcher and returns the count.
 */
package app.backhandler

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackHandlerTest {

    private fun backPressesHandled(enabled: Boolean): Int {
        var handled = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BackHandler(enabled = enabled) { handled++ } }
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        return handled
    }

    @Test
    fun backPressRunsOnBackOnlyWhenEnabled() {
        assertEquals(1, backPressesHandled(enabled = true))
        assertEquals(0, backPressesHandled(enabled = false))
    }
}
