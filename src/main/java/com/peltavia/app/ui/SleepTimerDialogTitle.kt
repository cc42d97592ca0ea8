/*
 * Title content for a sleep-timer dialog: a Schedule icon and a bold 16sp heading side by side in
 * one row.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val sleepTimerDialogTitle: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null content description marks the icon as decorative, because the heading next to it
        // already names the dialog.
        Icon(Icons.Default.Schedule, null, tint = Color(0xFFD97706))
        Text("Audiobook Sleep Timer", fontWeight = FontWeight.Bold, fontSize = 16.sp)
    }
}
