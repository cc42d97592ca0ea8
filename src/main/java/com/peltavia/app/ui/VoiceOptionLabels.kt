/*
 * Two-line text block for a voice option. It shows the voice name, which turns bold and takes
 * another colour when selected. Below it is a smaller grey caption giving the locale and the kind
 * of engine.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.AndroidVoiceInfo

private class VoiceOptionLabels(
    private val voice: AndroidVoiceInfo,
    private val isSelected: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(voice.name, color = if (isSelected) Color(0xFF0284C7) else Color(0xFF1E293B), fontSize = 12.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
            // For locale "en-us" with isNatural true, this gives "EN-US • Natural Neural".
            // Otherwise the second part reads "Standard Engine".
            Text(
                "${voice.locale.uppercase()} • ${if (voice.isNatural) "Natural Neural" else "Standard Engine"}",
                color = Color(0xFF64748B),
                fontSize = 10.sp,
            )
        }
    }
}
