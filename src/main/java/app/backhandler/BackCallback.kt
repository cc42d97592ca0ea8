/*
 * Forwards back presses to the lambda currently held in the State, so updated callbacks take
 * effect.
 */
package app.backhandler

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

internal class BackCallback(
    enabled: Boolean,
    private val currentOnBack: State<() -> Unit>
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        currentOnBack.value.invoke()
    }
}
