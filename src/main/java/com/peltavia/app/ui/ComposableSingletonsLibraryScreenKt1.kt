package com.peltavia.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * [LibraryScreen] 中用到的 Composable lambda，用单例持有，引用固定。
 */
internal object ComposableSingletonsLibraryScreenKt1 {
    @Composable
    operator fun invoke() {
        // The "Import PDF" description is what screen readers announce for this icon. The top byte
        // FF keeps the tint fully opaque.
        Icon(Icons.Default.AddCircle, "Import PDF", Modifier.size(32.dp), Color(0xFF0284C7))
    }
}
