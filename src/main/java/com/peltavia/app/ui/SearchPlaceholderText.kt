package com.peltavia.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object SearchPlaceholderText {
    @Composable
    operator fun invoke() {
        // This label is sized in sp, so it scales with the user's font setting.
        Text("Search your local documents...", fontSize = 12.sp)
    }
}
