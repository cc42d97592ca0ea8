package app.backhandler

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Registers [onBack] to be invoked when the system back button is pressed.
 *
 * @param enabled Whether the [onBack] callback would be invoked when back is pressed. When false,
 *               normal back handling resumes.
 * @param onBack Callback to be invoked when the back event occurs.
 */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    // Remember in Composition a back callback that calls the `onBack` lambda given to this composable
    val backCallback = remember {
        BackCallback(enabled, currentOnBack)
    }
    // On every successful composition, update the callback with the `enabled` value
    SideEffect { backCallback.isEnabled = enabled }
    val backDispatcher = checkNotNull(
        OnBackPressedOwnerLocal.current
    ) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        Disposable(backCallback)
    }
}
