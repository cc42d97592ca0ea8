/*
 * Draws a 20 dp purple voice icon centred in a Box, for use by the home screen.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composable lambda used by [HomeScreen]. */
internal val voicesIconBox: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and any spoken label must come from nearby text.
        Icon(Icons.Default.RecordVoiceOver, null, modifier = Modifier.size(20.dp), tint = Color(0xFF9333EA))
    }
}
