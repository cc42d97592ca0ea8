package app.backhandler

import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Supplies the [OnBackPressedDispatcherOwner] used by [BackHandler].
 */
internal object OnBackPressedOwnerLocal {
    internal val LocalOnBackPressedOwner =
        compositionLocalOf<OnBackPressedDispatcherOwner?>(defaultFactory = NoOwnerProvider)

    /**
     * Accessor for the current [OnBackPressedDispatcherOwner]: the value of
     * [LocalOnBackPressedOwner] if one is provided, otherwise the owner set on the
     * current [LocalView], otherwise the nearest owner found by walking up the
     * [ContextWrapper] chain of the current [LocalContext].
     */
    val current: OnBackPressedDispatcherOwner?
        @Composable get() = LocalOnBackPressedOwner.current ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
        ?: generateSequence(LocalContext.current) { context ->
            (context as? ContextWrapper)?.baseContext
        }.takeWhile {
            it is ContextWrapper
        }.firstOrNull {
            it is OnBackPressedDispatcherOwner
        } as? OnBackPressedDispatcherOwner
}
