/*
 * Draws the collapsed face of the intonation picker: the current intonation's label beside a
 * drop-down arrow. It reads the value of the shared state during composition, so Compose redraws
 * it whenever anything writes a new selection.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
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
import com.peltavia.app.engine.VoiceIntonation

@Composable
internal fun SelectedIntonationLabel(
    selectedIntonation: MutableState<VoiceIntonation>
) {
    // SpaceBetween pushes the label and the arrow to opposite ends only when the row gets more
    // width than its content needs; otherwise they sit side by side.
    Row(
        Modifier
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            selectedIntonation.value.label,
            color = Color(0xFF0F172A),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        // With no content description, accessibility services skip the arrow and announce only the
        // label text.
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = Color(0xFF64748B))
    }
}
