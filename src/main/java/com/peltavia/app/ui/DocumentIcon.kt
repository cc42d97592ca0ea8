package com.peltavia.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/**
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object DocumentIcon {
    @Composable
    operator fun invoke() {
        // A Box without a modifier wraps its content, so centering only shows when the parent sets
        // larger minimum constraints.
        Box(contentAlignment = Alignment.Center) { Icon(Icons.Default.Description, null, tint = Color(0xFF0284C7)) }
    }
}
