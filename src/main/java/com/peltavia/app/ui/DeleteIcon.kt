package com.peltavia.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A composable lambda that [LibraryScreen] uses, held in a singleton so its reference stays fixed.
 */
internal object DeleteIcon {
    @Composable
    operator fun invoke() {
        // This icon stands alone as an action, so the "Delete" description is the only label
        // screen readers get.
        Icon(Icons.Default.DeleteOutline, "Delete", Modifier.size(18.dp), Color(0xFFEF4444))
    }
}
