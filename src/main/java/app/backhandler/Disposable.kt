/*
 * Unregisters the back callback when the composition effect holding it is disposed.
 */
package app.backhandler

import androidx.compose.runtime.DisposableEffectResult

internal class Disposable(private val backCallback: BackCallback) : DisposableEffectResult {
    override fun dispose() {
        backCallback.remove()
    }
}
