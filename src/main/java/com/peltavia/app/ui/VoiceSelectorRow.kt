/*
 * Collapsed header of the voice picker: a speaker icon, a "Voice:" label, the current voice's name
 * and a dropdown arrow. The name is looked up from both shared states whenever this content
 * recomposes, so a change to either the voice list or the selected id redraws it. The row only
 * reads these states and never writes them.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.AndroidVoiceInfo

internal class VoiceSelectorRow(
    private val availableVoices: MutableState<List<AndroidVoiceInfo>>,
    private val selectedVoiceId: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight with fill = false lets this group take at most the width left after the
            // arrow. A long name is therefore cut off with an ellipsis instead of pushing the
            // arrow out.
            Row(modifier = Modifier.weight(1f, fill = false), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Icon(Icons.AutoMirrored.Filled.VolumeUp, null, modifier = Modifier.size(16.dp), tint = Color(0xFF0284C7))
                Text("Voice:", color = Color(0xFF64748B), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                // Falls back to "Curated Voice" when no voice has the selected id, for example
                // when the list is empty. If ids repeat, the first match wins.
                val activeVoiceName = availableVoices.value.find { it.id == selectedVoiceId.value }?.name ?: "Curated Voice"
                Text(activeVoiceName, color = Color(0xFF0F172A), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            Icon(Icons.Default.ArrowDropDown, null, tint = Color(0xFF64748B))
        }
    }
}
