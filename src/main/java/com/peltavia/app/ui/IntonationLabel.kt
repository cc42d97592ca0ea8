/*
 * Draws an intonation's label above its description. Only the label's colour follows isSelected;
 * the description stays grey either way.
 */
package com.peltavia.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.peltavia.app.engine.VoiceIntonation

/**
 * An intonation's label and description, the label highlighted when it is the selected one.
 */
@Composable
internal fun IntonationLabel(intonation: VoiceIntonation, isSelected: Boolean) {
    // The 10 dp padding surrounds both lines together.
    Column(modifier = Modifier.padding(10.dp)) {
        // Selected shows blue 0xFF0369A1; otherwise it shows dark slate.
        Text(
            text = intonation.label,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = if (isSelected) Color(0xFF0369A1) else Color(0xFF1E293B)
        )
        Text(text = intonation.description, fontSize = 10.sp, color = Color(0xFF64748B))
    }
}
