/*
 * Draws the compact sleep-timer trigger: a clock icon with a caption on the left and a drop-down
 * arrow on the right. What the left group shows depends on whether the remaining-seconds state
 * holds a value: when it is non-null the caption is that count passed through formatTime and the
 * icon and caption take accent colors, and when it is null the caption reads Sleep Timer and both
 * stay gray.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The state holder is kept rather than its value, so reading value inside invoke makes this
 * composable recompose when the timer changes.
 */
class SleepTimerLabel(private val sleepTimerRemainingSeconds: MutableState<Int?>) {
    @Composable
    operator fun invoke() {
        // SpaceBetween places any extra width between the icon-and-caption group and the arrow.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Schedule,
                    contentDescription = "Sleep Timer",
                    modifier = Modifier.size(16.dp),
                    tint = if (sleepTimerRemainingSeconds.value != null) Color(0xFFD97706) else Color(0xFF64748B)
                )
                // formatTime is only reached after the null check, which the !! relies on; with 90
                // seconds left the caption is formatTime(90).
                Text(
                    text = if (sleepTimerRemainingSeconds.value != null) formatTime(sleepTimerRemainingSeconds.value!!) else "Sleep Timer",
                    color = if (sleepTimerRemainingSeconds.value != null) Color(0xFFB45309) else Color(0xFF64748B),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // With a null content description the arrow is treated as decorative, and the Schedule
            // icon's description names the control.
            Icon(
                Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF64748B)
            )
        }
    }
}
