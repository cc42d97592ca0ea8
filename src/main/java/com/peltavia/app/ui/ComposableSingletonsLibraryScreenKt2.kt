package com.peltavia.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * [LibraryScreen] 中用到的 Composable lambda，用单例持有，引用固定。
 */
internal object ComposableSingletonsLibraryScreenKt2 {
    @Composable
    operator fun invoke() {
        // This label is sized in sp, so it scales with the user's font setting.
        Text("Search your local documents...", fontSize = 12.sp)
    }
}
