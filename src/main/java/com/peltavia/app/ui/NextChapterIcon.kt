/*
 * Icon content for a next-chapter control, drawing the Material SkipNext icon in a fixed tint with
 * an accessibility description.
 */
package com.peltavia.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val nextChapterIcon: @Composable () -> Unit = {
    Icon(Icons.Default.SkipNext, contentDescription = "Next Chapter", tint = Color(0xFF475569))
}
