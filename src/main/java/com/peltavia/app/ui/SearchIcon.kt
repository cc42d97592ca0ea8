package com.peltavia.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object SearchIcon {
    @Composable
    operator fun invoke() {
        // A null description marks the icon as decorative. The explicit tint replaces the ambient
        // content colour.
        Icon(Icons.Default.Search, null, tint = Color(0xFF78716C))
    }
}
