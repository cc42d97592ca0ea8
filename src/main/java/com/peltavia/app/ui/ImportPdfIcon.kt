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
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object ImportPdfIcon {
    @Composable
    operator fun invoke() {
        // The "Import PDF" description is what screen readers announce for this icon. The top byte
        // FF keeps the tint fully opaque.
        Icon(Icons.Default.AddCircle, "Import PDF", Modifier.size(32.dp), Color(0xFF0284C7))
    }
}
